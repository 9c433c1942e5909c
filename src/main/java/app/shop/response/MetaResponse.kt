/*
 * Paging data for a product list, carried by ProductListResult.Success; nextPage is nullable.
 */
package app.shop.response

data class MetaResponse(
    val pageSize: Long,
    val currentPage: Long,
    val nextPage: Int?,
    val total: Int
)
