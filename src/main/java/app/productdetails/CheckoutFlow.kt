/*
 * Purchase route for a product: native or Klarna onsite checkout, or an affiliate URL.
 */
package app.productdetails

sealed interface CheckoutFlow {

    sealed interface OnsiteFlow : CheckoutFlow {

        object NativeFlow : OnsiteFlow

        object KlarnaFlow : OnsiteFlow
    }

    data class Affiliate(val url: String) : CheckoutFlow
}
