/*
 * Posts the caller's values through CheckoutApi to get a checkout order ID and folds the outcome
 * into a CheckoutOrderIdResult. A 2xx reply with an ID becomes Success. A reply without an ID, a
 * non-2xx status or a body Gson cannot parse is logged and becomes ServerError. An IOException
 * becomes NetworkError with no log.
 */
package app.checkout3

import app.logging.LogRegistry.Logger as Logger2
import com.google.gson.JsonSyntaxException
import com.dalterel.product_details.productDetails.data.checkout.CheckoutRepositoryException
import java.io.IOException

class CheckoutRepositoryDefault(private val api: CheckoutApi) : CheckoutRepository {

    override suspend fun getCheckoutOrderId(
        buyOptionId: String,
        rawSize: String,
        purchaseIntentSessionId: String,
        paymentType: String?
    ): CheckoutRepository.CheckoutOrderIdResult {
        return try {
            val requestBody =
                CheckoutOrderIdRequestBody(
                    buyOptionId = buyOptionId,
                    rawSize = rawSize,
                    purchaseIntentSessionId = purchaseIntentSessionId,
                    paymentType = paymentType
                )

            val rsp = api.checkoutNow(requestBody = requestBody)
            if (rsp.isSuccessful) {
                val responseJson = rsp.body()!!
                // Only the ID decides success; the error object is read just for the log message
                // when the ID is absent.
                responseJson.checkoutOrderId?.let {
                    CheckoutRepository.CheckoutOrderIdResult.Success(checkoutOrderId = it)
                } ?: run {
                    // A 2xx reply can still carry an error. Its code and message are logged, and
                    // they print as "null" if the error object is missing too.
                    Logger2.error(
                        TAG,
                        CheckoutRepositoryException("checkoutOrderIdResponseJson contains an error.\n code: ${responseJson.error?.code}, error message: ${responseJson.error?.message}")
                    )

                    CheckoutRepository.CheckoutOrderIdResult.ServerError
                }
            } else {
                // Any non-2xx status, such as 500, also maps to ServerError, so callers cannot
                // tell it apart from a 2xx reply with no ID.
                Logger2.error(
                    TAG,
                    CheckoutRepositoryException("response was not successful, error code: ${rsp.raw().code}, error body: ${rsp.errorBody()}")
                )

                CheckoutRepository.CheckoutOrderIdResult.ServerError
            }
        } catch (e: IOException) {
            // Network failures are reported without logging
            CheckoutRepository.CheckoutOrderIdResult.NetworkError
        } catch (e: JsonSyntaxException) {
            // A body Gson cannot parse counts as a server fault, not a network one.
            Logger2.error(TAG, CheckoutRepositoryException(e))
            CheckoutRepository.CheckoutOrderIdResult.ServerError
        }
    }

    companion object {
        private const val TAG = "CheckoutRepositoryDefault"
    }
}
