/*
 * Wraps the checkout API to place an order, load order review details and poll purchase status,
 * turning HTTP responses and exceptions into PurchaseService results. Each method catches
 * IOException and JsonSyntaxException. Network errors become a pending, loading or retry state
 * without logging. Parse errors and non-success codes are logged and become failure states.
 * Polling gets its deadline from the injected TimeSource.
 */
package checkout6

import app.logging.LogRegistry.Logger
import app.util2.TimeSource
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.delay
import java.io.IOException
import java.net.HttpURLConnection

/**
 * This is the whole polling window for getPurchaseState, measured on timeProvider. With the 1 s
 * delay it allows up to about 30 status requests, and fewer when the requests themselves are slow.
 */
private const val PURCHASE_POLL_TIMEOUT_MS = 30_000L
private const val PURCHASE_POLL_DELAY_MS = 1_000L

public class ReviewOrderDetailsRepositoryDefault(
    private val api: CheckoutApi,
    private val mapper: ReviewOrderDetailsResponseMapper,
    private val timeProvider: TimeSource,
) : PurchaseService {
    /**
     * Any successful HTTP code gives Approved. A non-success code is logged with its code and
     * error body, then gives Declined. An IOException gives Pending without any log.
     */
    override suspend fun placeOrder(
        optInMarketingEmails: Boolean,
        checkoutOrderId: String,
    ): PurchaseService.PurchaseStatus {
        return try {
            val response = api.createPurchase(
                confirmPurchaseJson = ConfirmPurchaseJson(
                    checkoutOrderId = checkoutOrderId,
                    optInMarketingEmails = optInMarketingEmails,
                ),
            )
            if (response.isSuccessful) {
                PurchaseService.PurchaseStatus.Approved
            } else {
                Logger.error(
                    tag = "ReviewOrderRepositoryDefault",
                    exception = SubmitOrderDetailsServerException(
                        "response was not successful, error code: ${response.code()}, " +
                            "error body: ${response.errorBody()}",
                        null,
                    ),
                )
                PurchaseService.PurchaseStatus.Declined
            }
        } catch (e: IOException) {
            PurchaseService.PurchaseStatus.Pending
        } catch (e: JsonSyntaxException) {
            Logger.error(
                tag = "ReviewOrderRepositoryDefault",
                exception = SubmitOrderDetailsServerException(null, e),
            )
            PurchaseService.PurchaseStatus.Declined
        }
    }

    /**
     * Only the successful path builds a result, through the companion-level mapReviewOrder rather
     * than the injected mapper.
     */
    override suspend fun getOrderDetails(orderId: String): PurchaseService.OrderDetailsResult {
        return try {
            val response = api.getCheckoutReview(orderId)
            if (response.isSuccessful) {
                // The body is asserted non-null. A NullPointerException raised here is not one of
                // the caught exception types, so it propagates to the caller.
                ReviewOrderDetailsResponseMapper.mapReviewOrder(response.body()!!)
            } else {
                Logger.error(
                    tag = "ReviewOrderRepositoryDefault",
                    OrderDetailsException(
                        "response was not successful, error code: ${response.code()}, " +
                            "error body: ${response.errorBody()}",
                        null,
                    ),
                )
                PurchaseService.OrderDetailsResult.Failure
            }
        } catch (e: IOException) {
            // A network failure reports Loading rather than Failure, so the caller is left in its
            // loading state.
            PurchaseService.OrderDetailsResult.Loading
        } catch (e: JsonSyntaxException) {
            Logger.error(tag = "ReviewOrderRepositoryDefault", OrderDetailsException(null, e))
            PurchaseService.OrderDetailsResult.Failure
        }
    }

    override suspend fun getPurchaseState(orderId: String): PurchaseService.PurchaseError {
        // Polls the purchase status until it settles, fails or the timeout passes.
        val expire = timeProvider.currentTimeMillis() + PURCHASE_POLL_TIMEOUT_MS
        try {
            var timeout = timeProvider.currentTimeMillis() >= expire
            if (timeout) {
                return PurchaseService.PurchaseError.Timeout
            }
            var response = api.getPurchaseStatus(checkoutOrderId = orderId)
            while (true) {
                // A 200 whose parsed result is a PurchaseError returns that result. A 200 parsed
                // as Empty, or a 202, waits one second and then rechecks the deadline. Any other
                // code is logged and reported as Timeout.
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        // The raw body string goes through mapper.parseResponse. If that throws
                        // JsonSyntaxException, the outer catch logs it and returns Timeout.
                        when (val status = mapper.parseResponse(response.body()!!.string())) {
                            is PurchaseService.PurchaseError -> return status
                            PurchaseService.Outcome.Empty -> delay(PURCHASE_POLL_DELAY_MS)
                        }
                    }

                    HttpURLConnection.HTTP_ACCEPTED -> {
                        delay(PURCHASE_POLL_DELAY_MS)
                    }

                    else -> {
                        Logger.error(
                            tag = "ReviewOrderRepositoryDefault",
                            PurchaseStateException(
                                "response was not successful, error code: ${response.code()}, " +
                                    "error body: ${response.errorBody()}",
                                null,
                            ),
                        )
                        return PurchaseService.PurchaseError.Timeout
                    }
                }
                // For example, with a start at t=0, expire is 30000. If the clock reads 30200
                // after a delay, Timeout is returned and no further request is sent.
                timeout = timeProvider.currentTimeMillis() >= expire
                if (timeout) {
                    return PurchaseService.PurchaseError.Timeout
                }
                response = api.getPurchaseStatus(checkoutOrderId = orderId)
            }
        } catch (e: IOException) {
            // An IOException on any poll, not only the first, ends polling with Retry and writes
            // no log.
            return PurchaseService.PurchaseError.Retry
        } catch (e: JsonSyntaxException) {
            Logger.error(tag = "ReviewOrderRepositoryDefault", exception = PurchaseStateException(null, e))
            return PurchaseService.PurchaseError.Timeout
        }
    }
}
