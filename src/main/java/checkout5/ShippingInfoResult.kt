/*
 * Pairs a shipping address string with whether the shipping section is enabled.
 */
package checkout5

data class ShippingInfoResult(val enabled: Boolean, val address: String)
