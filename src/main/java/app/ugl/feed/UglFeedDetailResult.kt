/*
 * One feed page: title, a nullable next page number, product count and the products.
 */
package app.ugl.feed

data class UglFeedDetailResult(
    val title: String,
    val nextPage: Int?,
    val productCount: Int,
    val items: List<UglProductResult>
)
