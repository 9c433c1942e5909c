/*
 * Mapped promotion of a buy option; expiry is preformatted display text, and guaranteed becomes
 * false when the API omits it.
 */
package app.productdetails

data class PromotionResponse(
    val description: String?,
    val code: String?,
    val minSpend: String?,
    val maxSpend: String?,
    val minItems: Int?,
    val maxItems: Int?,
    val expiryDate: String?,
    val discountType: DiscountType,
    val discountAmount: String?,
    val priceWhenApplied: String?,
    val guaranteed: Boolean,
    val identifier: String?,
)
