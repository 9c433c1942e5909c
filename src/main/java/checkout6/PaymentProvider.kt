/*
 * Two singleton payment providers, each carrying the snake_case name string that identifies it.
 */
package checkout6

sealed class PaymentProvider(val name: String) {
    object StripeToken : PaymentProvider("stripe_token")
    object StripePaymentIntent : PaymentProvider("stripe_payment_intent")
}
