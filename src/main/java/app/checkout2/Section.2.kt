package app.checkout2

/**
 * Sealed, so every exhaustive `when` over sections must add a branch for each new subclass. All
 * fields are preformatted display strings, including the price.
 */
sealed class Section {
    data class WebViewSection(val webViewUrl: String) : Section()
    data class WhatsNextSection(
        val confirmationText: String,
        val deliveryText: String
    ) : Section()

    data class ProductDetailsSection(
        val deliveryQuantityText: String,
        val retailerName: String,
        val productName: String,
        val productDescription: String,
        val productSize: String,
        val productImageUrl: String,
        val productDisplayPrice: String
    ) : Section()

    data class EstimateShippingSection(
        val estimateShippingText: String,
        val freeReturnsText: String
    ) : Section()
}
