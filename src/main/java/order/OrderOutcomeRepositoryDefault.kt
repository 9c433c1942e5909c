/*
 * Loads an order outcome through OrderOutcomeApi and turns it into an OrderOutcomeResult. A
 * successful HTTP response body is passed to OrderMapper, which produces the result. A
 * non-successful response, or a body Gson cannot parse, is logged with a
 * GetOrderOutcomeServerException and becomes ServerError. An IOException becomes NetworkError and
 * is not logged.
 */
package order

import `in`.OrderMapper

import app.logging.LogRegistry
import com.google.gson.JsonSyntaxException
import java.io.IOException
import order.OrderOutcomeRepository.OrderOutcomeResult
import order.OrderOutcomeRepository.OrderOutcomeResult.NetworkError
import order.OrderOutcomeRepository.OrderOutcomeResult.ServerError

/**
 * JvmOverloads gives Java callers a constructor that takes only the api, with mapper defaulting to
 * the OrderMapper object.
 */
class OrderOutcomeRepositoryDefault @JvmOverloads constructor(
    private val api: OrderOutcomeApi,
    private val mapper: OrderMapper = OrderMapper
) : OrderOutcomeRepository {
    override suspend fun getOrderOutcome(orderId: String): OrderOutcomeResult {
        try {
            val response = api.getOrderOutcome(orderId)
            if (response.isSuccessful) {
                return mapper.mapOrder(response.body()!!)
            } else {
                // The HTTP status code and error body text go into the logged message, for example
                // "error code: 500".
                val errorMessage =
                    "getOrderOutcome was not successful, error code: ${response.code()}, error body: ${response.errorBody()?.string()}"
                LogRegistry.error(
                    TAG,
                    GetOrderOutcomeServerException(
                        description = errorMessage,
                        exception = null
                    )
                )
                return ServerError
            }
        } catch (e: IOException) {
            return NetworkError
        } catch (e: JsonSyntaxException) {
            LogRegistry.error(TAG, GetOrderOutcomeServerException(
                description = null,
                exception = e
            ))
            return ServerError
        }
    }
    companion object {
        const val TAG = "OrderOutcomeRepositoryDefault"
    }
}
