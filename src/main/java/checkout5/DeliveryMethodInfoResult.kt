/*
 * Carries a delivery method's enabled flag and its descriptions, the second optional.
 */
package checkout5

data class DeliveryMethodInfoResult(
    val enabled: Boolean,
    val description1: String,
    val description2: String?,
)
