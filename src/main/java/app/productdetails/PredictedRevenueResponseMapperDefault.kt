/*
 * Maps a predicted revenue response to Success when revenuePerLead is present. When it is absent,
 * the mapper logs the gap and returns Empty.
 */
package app.productdetails

import api.model.PredictedRevenueApi
import app.logging.LogRegistry
import com.dalterel.product_details.productDetails.exceptions.PredicateRevenueException

class PredictedRevenueResponseMapperDefault: PredictedRevenueResponseMapper {
    override fun map(body: PredictedRevenueApi.PredictedRevenueResponse):PredictedRevenueResult{
        return when{
            // A missing value gives Empty and an error log, never a zero amount.
            body.revenuePerLead == null -> {
                LogRegistry.Logger.error("PredicatedRevenueResponseMapper", PredicateRevenueException("revenuePerLead was null"))
                PredictedRevenueResult.Empty
            }
            else -> PredictedRevenueResult.Success(revenueAmount = body.revenuePerLead)
        }
    }
}
