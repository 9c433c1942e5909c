/*
 * A closed set of row types for the payment success list. Each row holds text or URLs that are
 * already formatted. Many fields are nullable because they are filled straight from cart data.
 */
package app.checkout2

sealed class Section {

    class ProductDetailsSection(
        val deliveryQuantityText: String,
        val retailerName: String?,
        val productName: String?,
        val productDescription: String?,
        val productSize: String?,
        val productImageUrl: String?,
        val productDisplayPrice: String?
    ) : Section()

    class EstimateShippingSection(
        val estimateShippingText: String?,
        val freeReturnsText: String?,
    ) : Section()

    class WebViewSection(
        val webViewUrl: String
    ) : Section()

    class WhatsNextSection(
        val confirmationText: String,
        val deliveryText: String,
    ) : Section()
}
