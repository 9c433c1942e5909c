/*
 * Fetches the delivery methods for a checkout order and submits a chosen one through
 * CheckoutDeliveryApi, turning each HTTP outcome into a ProductSummaryResult or
 * ProductOfferResult. getProductSummary maps a successful body with the mapper. getProductOffer
 * submits the choice and, on success, hands over to getDeliveryMethodStatusPolling, which repeats
 * the status call until it gets an answer or a 30-second deadline read from TimeSource passes.
 * Non-success codes and JSON syntax errors are logged and become Unavailable or Ready, while
 * IOExceptions become Loading or Idle without logging.
 */
package checkout

import app.logging.LogRegistry
import app.util2.TimeSource
import com.google.gson.JsonSyntaxException
import com.dalterel.native_checkout.deliveryMethod.data.GetDeliveryMethodServerException
import checkout.ProductSummaryRepository.ProductOfferResult
import checkout.ProductSummaryRepository.ProductSummaryResult
import kotlinx.coroutines.delay
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Keeps no state beyond its injected collaborators, so every call reads the API and the clock
 * afresh.
 */
class DeliveryMethodRepositoryDefault(
    private val deliveryMethodApi: CheckoutDeliveryApi,
    private val mapper: GetDeliveryMethodResponseMapper,
    private val timeProvider: TimeSource,
) : ProductSummaryRepository {

    override suspend fun getProductSummary(checkoutOrderId: String): ProductSummaryResult {
        return try {
            val request = deliveryMethodApi.getDeliveryMethods(checkoutOrderId)
            if (request.isSuccessful) {
                val response = request.body()
                mapper.toDomain(response!!)
            } else {
                LogRegistry.Logger.error(
                    "GetDeliveryMethodRepositoryDefault",
                    GetDeliveryMethodServerException(
                        "response was not successful, error code: ${request.code()}, error body: ${request.errorBody()}",
                        null,
                    ),
                )
                ProductSummaryResult.Unavailable
            }
        } catch (ioException: IOException) {
            // Transport failures are not logged and yield Loading, which keeps them apart from the
            // Unavailable returned for HTTP errors and bad JSON.
            ProductSummaryResult.Loading
        } catch (serializationException: JsonSyntaxException) {
            // Only Gson syntax errors are caught here; the exception is logged as the cause with
            // no message.
            LogRegistry.Logger.error(
                "GetDeliveryMethodRepositoryDefault",
                GetDeliveryMethodServerException(
                    null,
                    exception = serializationException,
                ),
            )
            ProductSummaryResult.Unavailable
        }
    }

    override suspend fun getProductOffer(checkoutOrderId: String, shippingMethodId: String): ProductOfferResult {
        return try {
            val request = deliveryMethodApi.submitDeliveryMethod(
                body = CheckoutDeliveryApi.SubmitDeliveryMethodJson(checkoutOrderId, shippingMethodId),
            )
            if (request.isSuccessful) {
                // The early return hands the whole outcome to polling, so the submit response body
                // is never mapped.
                return getDeliveryMethodStatusPolling(checkoutOrderId)
            } else {
                LogRegistry.Logger.error(
                    "GetDeliveryMethodRepositoryDefault",
                    GetDeliveryMethodServerException(
                        "response was not successful, error code: ${request.code()}, error body: ${request.errorBody()}",
                        null,
                    ),
                )
                // A failed submit, like bad JSON below, gives Ready, the same value polling
                // returns on its own failures and on timeout.
                ProductOfferResult.Ready
            }
        } catch (ioException: IOException) {
            // Network failure on submit yields Idle, matching what polling returns for its own
            // IOException.
            ProductOfferResult.Idle
        } catch (serializationException: JsonSyntaxException) {
            LogRegistry.Logger.error(
                "GetDeliveryMethodRepositoryDefault",
                GetDeliveryMethodServerException(
                    null,
                    exception = serializationException,
                ),
            )
            ProductOfferResult.Ready
        }
    }

    // Polls the status endpoint once a second until it answers 200 or the timeout passes.
    suspend fun getDeliveryMethodStatusPolling(checkoutOrderId: String): ProductOfferResult {
        // The deadline is fixed once, before the first request; for example, a clock reading of
        // 10000 gives an endTime of 40000.
        val endTime = timeProvider.currentTimeMillis() + MILLISECONDS_POLL_TIMEOUT

        try {
            // The check runs before each request, so a request started just before endTime still
            // completes and its answer is used.
            while (timeProvider.currentTimeMillis() < endTime) {
                val request = deliveryMethodApi.getDeliveryStatus(checkoutOrderId)
                LogRegistry.Logger.debug("GetDeliveryMethodRepositoryDefault", "getDeliveryMethodStatusPolling code: ${request.code()}", false)
                when (request.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val inStream = request.body()
                        // The whole 200 body is read as a string and passed to mapper.parseError,
                        // whose result becomes the offer result.
                        val result = mapper.parseError(inStream!!.string())
                        inStream.close()
                        return result
                    }

                    HttpURLConnection.HTTP_ACCEPTED -> {
                        // 202 means not done yet: wait one second and loop; with each pass taking
                        // at least 1000 ms, at most about 30 requests fit in the window.
                        delay(1000)
                    }

                    else -> {
                        // Any other status, including other 2xx codes, stops polling at once with
                        // a log entry and Ready.
                        LogRegistry.Logger.error(
                            "GetDeliveryMethodRepositoryDefault",
                            PollingDeliveryMethodStatusServerException(
                                "response was not successful, error code: ${request.code()}, error body: ${request.errorBody()}",
                            ),
                        )
                        return ProductOfferResult.Ready
                    }
                }
            }
        } catch (ioException: IOException) {
            return ProductOfferResult.Idle
        }
        // Reached only when the deadline passes while the server keeps answering 202.
        return ProductOfferResult.Ready
    }

    companion object {
        const val MILLISECONDS_POLL_TIMEOUT = 1000L * 30L
    }
}
