/*
 * Sealed payment outcome; Failed and Cancelled live here, Pending and Succeeded separately.
 */
package app.payment

sealed class PaymentResult {
    object Failed : PaymentResult()
    object Cancelled : PaymentResult()
}
