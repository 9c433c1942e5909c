/*
 * Describes a retailer promotion: an optional code, spend and item limits, an expiry, the discount
 * kind and amount, and a guaranteed flag.
 */
package app.shopping

data class PromotionResult(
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
    val identifier: String?
)
