/*
 * Fetches a checkout order's purchase state and turns the reply into either an analytics result or
 * a final purchase status. fetchPurchaseState makes one request. fetchPurchaseStatus repeats the
 * same request every second until the mapper returns a non-null status, the server rejects a
 * request, or five minutes pass. Every outcome other than a mapped status becomes RejectedStatus.
 */
package app.checkout.purchase

import app.checkout.purchase.PurchaseStatusRepository.PurchaseAnalyticsResult
import app.checkout.purchase.PurchaseStatusRepository.PurchaseStatus
import app.checkout.purchase.PurchaseStatusRepository.PurchaseStatus.RejectedStatus
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.delay
import app.logging.LogRegistry.Logger
import app.util2.TimeSource

internal class PurchaseAuthenticationRepositoryDefault(
    private val api: PurchaseAuthenticationApi,
    private val timeProvider: TimeSource,
    private val mapper: PurchaseStatusResponseMapper,
) : PurchaseStatusRepository {

    /**
     * An IOException yields PendingResult rather than FailedResult. Any other thrown exception,
     * including a missing body on a successful reply, is logged and yields FailedResult.
     */
    override suspend fun fetchPurchaseState(checkoutOrderId: String): PurchaseAnalyticsResult = try {
        val response = api.getPurchaseState(checkoutOrderId)
        if (response.isSuccessful) {
            mapper.toAnalyticsResponse(response.body()!!)
        } else {
            Logger.error(
                LOGGER_NAME,
                GetPurchaseStateServerException("response was not successful, error code: ${response.raw().code}, " +
                        "error body: ${response.errorBody()?.toString()}")
            )
            PurchaseAnalyticsResult.FailedResult
        }
    } catch (exception: IOException) {
        PurchaseAnalyticsResult.PendingResult
    } catch (exception: JsonSyntaxException) {
        Logger.error(LOGGER_NAME, GetPurchaseStateServerException(exception = exception))
        PurchaseAnalyticsResult.FailedResult
    } catch (exception: Exception) {
        Logger.error(LOGGER_NAME, GetPurchaseStateServerException(exception = exception))
        PurchaseAnalyticsResult.FailedResult
    }

    override suspend fun fetchPurchaseStatus(checkoutOrderId: String): PurchaseStatus {
        // The deadline is fixed once, so request time counts against it: with 300_000 ms and 1_000
        // ms waits, the loop runs at most about 300 times.
        val timeoutAt = timeProvider.currentTimeMillis() + API_REQUEST_TIMEOUT_IN_MILLIS
        return try {
            // Poll until the mapper yields a final state or the timeout passes
            while (timeProvider.currentTimeMillis() < timeoutAt) {
                // A network failure on one attempt waits one interval and retries; it does not
                // count as a rejection.
                val response = try {
                    api.getPurchaseState(checkoutOrderId)
                } catch (exception: IOException) {
                    delay(WAIT_BETWEEN_POLLS)
                    continue
                }
                if (response.isSuccessful) {
                    val purchaseStatus = mapper.toPurchaseStatus(response.body()!!)
                    // A null status means the order is not final yet, so the loop waits and polls
                    // again.
                    if (purchaseStatus != null) {
                        return purchaseStatus
                    }
                } else {
                    Logger.error(
                        LOGGER_NAME,
                        GetPurchaseStateServerException(
                            "response was not successful, error code: ${response.raw().code}, " +
                                    "error body: ${response.errorBody()?.toString()}"
                        )
                    )
                    // A non-successful HTTP reply ends polling at once instead of retrying.
                    return RejectedStatus
                }
                delay(WAIT_BETWEEN_POLLS)
            }

            // Reached only when the deadline passes without a final status.
            return RejectedStatus
        } catch (exception: IOException) {
            // Only IOException and JsonSyntaxException are turned into RejectedStatus here; other
            // exceptions propagate to the caller.
            RejectedStatus
        } catch (exception: JsonSyntaxException) {
            Logger.error(LOGGER_NAME, GetPurchaseStateServerException(exception = exception))
            RejectedStatus
        }
    }

    private companion object {
        const val LOGGER_NAME = "ReviewOrderRepositoryDefault"
        const val API_REQUEST_TIMEOUT_IN_MILLIS = 300_000L
        const val WAIT_BETWEEN_POLLS = 1_000L
    }
}
