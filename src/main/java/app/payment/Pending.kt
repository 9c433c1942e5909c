/*
 * Internal singleton PaymentResult case named Pending, carrying no data.
 */
package app.payment

internal object Pending : PaymentResult()
