/*
 * Chooses how a purchase proceeds: through an affiliate URL, through in-app checkout, or as
 * unsupported.
 */
package app.shopping

sealed interface PurchaseFlowType {
    data class Affiliate(val url: String) : PurchaseFlowType
    object InAppCheckout : PurchaseFlowType
    object Unsupported : PurchaseFlowType
}
