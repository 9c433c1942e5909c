/*
 * Paging data for a search response; only nextPage may be null.
 */
package app.search

data class MetaResult(
    val pageSize: Long,
    val currentPage: Long,
    val nextPage: Int?,
    val total: Int,
)
