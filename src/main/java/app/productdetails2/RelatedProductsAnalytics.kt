/*
 * Analytics fields for one related product. referrerFeedType defaults to a fixed related-product
 * label.
 */
package app.productdetails2

data class RelatedProductsAnalytics(
    val currencyCode: String?,
    val onSale: Boolean,
    val originFeedType: String?,
    val referrerFeedType: String = "related product",
    val category: String?,
    val isIcon: Boolean,
    val nudgeType: String?
)
