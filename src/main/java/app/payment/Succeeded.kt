/*
 * Internal singleton PaymentResult case named Succeeded, carrying no data.
 */
package app.payment

internal object Succeeded : PaymentResult()
