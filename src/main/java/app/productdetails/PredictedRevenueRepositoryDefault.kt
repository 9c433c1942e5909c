/*
 * Fetches the predicted revenue per lead from the API and turns every outcome into a
 * PredictedRevenueResult. A successful response is handed to the mapper, which decides between
 * Success and Empty. An unsuccessful response and malformed JSON are logged and become Empty. An
 * IOException becomes Loading. Any other exception reaches the caller.
 */
package app.productdetails

import api.model.PredictedRevenueApi
import app.logging.LogRegistry
import com.google.gson.JsonSyntaxException
import com.dalterel.product_details.productDetails.exceptions.PredicateRevenueException
import com.dalterel.product_details.productDetails.exceptions.PredicateRevenueResponseException
import java.io.IOException

class PredictedRevenueRepositoryDefault(
    private val predictedRevenueApi: PredictedRevenueApi,
    private val predicateRevenueApiResponseMapper: PredictedRevenueResponseMapper
) : PredictedRevenueRepository {
    override suspend fun getPredictedRevenuePerLead(
        linkId: Int,
        extra: String,
        slug: String,
    ): PredictedRevenueResult{
        return try {
            val response = predictedRevenueApi.fetchPredictedRevenuePerLead(
                linkId, extra, slug
            )
            when {
                // The mapper receives the body only when the HTTP status is successful.
                response.isSuccessful ->
                    predicateRevenueApiResponseMapper.map(response.body()!!)
                else ->{
                    // The log entry carries the status code and the error body text so the failure
                    // can be traced.
                    LogRegistry.Logger.error(
                        "PredicatedRevenueRepository",
                        PredicateRevenueResponseException("response was not successful, error code: ${response.code()}, error body: ${response.errorBody()?.string()}")
                    )
                    PredictedRevenueResult.Empty
                }


            }

        }catch (e: IOException){
            // A network failure is not logged and gives Loading rather than Empty, so the result
            // reads as still pending.
            PredictedRevenueResult.Loading
        }catch (e: JsonSyntaxException){
            // JSON that cannot be parsed is logged with its message and treated like an empty
            // result.
            LogRegistry.Logger.error("PredicatedRevenueRepository", PredicateRevenueException(e.message))
            PredictedRevenueResult.Empty
        }
    }
}
