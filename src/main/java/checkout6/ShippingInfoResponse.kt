/*
 * Shipping section of the review result, enabled unless stated otherwise.
 */
package checkout6

data class ShippingInfoResponse(val enabled: Boolean = true, val address: String)
