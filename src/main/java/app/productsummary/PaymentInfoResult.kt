/*
 * Wraps the payment option type of an order outcome.
 */
package app.productsummary

data class PaymentInfoResult(
    val paymentOptionTypeResult: PaymentOptionType
)
