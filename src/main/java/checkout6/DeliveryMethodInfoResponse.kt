/*
 * Carries a delivery method's display text and whether it can be chosen.
 */
package checkout6

data class DeliveryMethodInfoResponse(
        val description1: String,
        val description2: String,
        val enabled: Boolean
)
