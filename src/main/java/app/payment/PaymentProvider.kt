/*
 * Payment providers, each tied to the exact string the API uses.
 */
package app.payment

sealed class PaymentProvider(val apiName: String) {
    object PaymentIntentProvider : PaymentProvider("stripe_payment_intent")

    object TokenProvider : PaymentProvider("stripe_token")
}
