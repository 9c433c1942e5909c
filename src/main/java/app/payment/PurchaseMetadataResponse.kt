/*
 * Pairs an optional Stripe account id with the resolved payment provider.
 */
package app.payment

data class PurchaseMetadataResponse(
    val stripeAccountId: String?,
    val paymentProvider: PaymentProvider
)
