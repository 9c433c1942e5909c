/*
 * Result of getPayment: mapped success data, a network failure, or any other error.
 */
package app.payment

sealed class PaymentMethodResult {

  data class Success(val getPaymentResponse: GetPaymentResponse) : PaymentMethodResult()
  object NetworkError : PaymentMethodResult()
  object Error : PaymentMethodResult()
}
