/*
 * Suspend contract for fetching a checkout order's payment method and adding a payment, each
 * returning a result type.
 */
package app.payment

interface PaymentMethodRepository {
  suspend fun getPayment(checkoutOrderId: String): PaymentMethodResult

  suspend fun addPayment(
    checkoutOrderId: String,
    actionState: ActionState,
    cardType: String?,
    last4Digits: String?,
    token: String?,
    paymentMethodId: String?,
  ): PaymentResult
}
