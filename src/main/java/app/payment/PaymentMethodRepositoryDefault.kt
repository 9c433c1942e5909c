/*
 * Implements the repository over the Retrofit API and turns each HTTP outcome into a result value.
 * getPayment passes a successful body to the mapper, and addPayment picks a PaymentType from the
 * action state, posts it and inspects the body's error field. IOException becomes a network-style
 * result without logging. JsonSyntaxException and unsuccessful responses are logged through
 * LogRegistry and become a failure result. Other exceptions are not caught here and reach the
 * caller.
 */
package app.payment

import app.logging.LogRegistry
import com.google.gson.JsonSyntaxException
import java.io.IOException

class PaymentMethodRepositoryDefault(
  private val api: PaymentMethodApi,
  private val mapper: PaymentMethodResponseMapper,
) : PaymentMethodRepository {

  override suspend fun getPayment(checkoutOrderId: String): PaymentMethodResult {
    return try {
      val response = api.getPaymentMethod(checkoutOrderId)

      // When isSuccessful is false, body() is not read; code() and errorBody() are logged and Error returned.
      if (response.isSuccessful) {
        mapper.mapResponse(response.body()!!)
      } else {
        LogRegistry.error("PaymentMethodRepositoryDefault", GetPaymentMethodServerException("response was not successful, " + "error code: ${response.code()}, " + "error body: ${response.errorBody()}", null))
        PaymentMethodResult.Error
      }
    } catch (e: IOException) {
      // Connection failures and timeouts surface as IOException and are returned without logging.
      PaymentMethodResult.NetworkError
    } catch (e: JsonSyntaxException) {
      LogRegistry.error("PaymentMethodRepositoryDefault", GetPaymentMethodServerException(null, e))
      PaymentMethodResult.Error
    }
  }

  override suspend fun addPayment(
    checkoutOrderId: String,
    actionState: ActionState,
    cardType: String?,
    last4Digits: String?,
    token: String?,
    paymentMethodId: String?,
  ): PaymentResult {
    return try {
      // ActionRequired selects CARD and ActionCompleted selects GOOGLE_PAY, and since this when
      // has no else branch, any new ActionState constant needs a branch here.
      val paymentType = when (actionState) {
        ActionState.ActionRequired -> PaymentType.CARD
        ActionState.ActionCompleted -> PaymentType.GOOGLE_PAY
      }

      val response = api.addPayment(
        AddPaymentJson(
          checkoutOrderId = checkoutOrderId,
          paymentType = paymentType,
          cardType = cardType,
          last4Digits = last4Digits,
          token = token,
          paymentMethodId = paymentMethodId,
        ),
      )

      if (response.isSuccessful) {
        // A successful response whose body has a null error yields Succeeded, and a non-null error
        // yields Pending, not Failed.
        if (response.body()!!.error == null) Succeeded else Pending
      } else {
        LogRegistry.error("PaymentMethodRepositoryDefault", AddPaymentMethodServerException("response was not successful, " + "error code: ${response.code()}, " + "error body: ${response.errorBody()}", null))
        PaymentResult.Failed
      }
    } catch (e: IOException) {
      // A network failure here is reported as Cancelled, unlike getPayment, which returns
      // NetworkError.
      PaymentResult.Cancelled
    } catch (e: JsonSyntaxException) {
      LogRegistry.error("PaymentMethodRepositoryDefault", AddPaymentMethodServerException(null, e))
      PaymentResult.Failed
    }
  }
}
