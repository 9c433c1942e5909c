/*
 * Holds the product title, identifier, category and sale flag for share analytics.
 */
package app.productdetails2

data class ShareAnalyticsData(
    val productTitle: String,
    val productIdentifier: String,
    val productCategory: String,
    val productOnSale: Boolean
)
