/*
 * Fetches predicted revenue for a link from the repository. A null link ID is rejected before the
 * repository is called, and every non-success repository result becomes Unavailable.
 */
package purchase

import com.dalterel.product_details.productDetails.exceptions.PredicateRevenueException
import app.logging.LogRegistry
import app.productdetails.PredictedRevenueRepository
import app.productdetails.PredictedRevenueResult as RevenuePerLeadResult

class GetPredictedRevenuePerLeadUseCaseDefault(
    private val repository: PredictedRevenueRepository
) : GetPredictedRevenuePerLeadUseCase {
    override suspend fun getPredictedRevenue(linkId: Int?): GetPredictedRevenuePerLeadUseCase.PredictedRevenueResult {
        // A null link ID is logged as an error and never reaches the repository.
        if (linkId == null) {
            LogRegistry.error(
                tag = "TrackPredictedRevenuePerLeadUseCase",
                exception = PredicateRevenueException("Link ID was null")
            )
            return GetPredictedRevenuePerLeadUseCase.PredictedRevenueResult.Unavailable
        }
        return when (
            val result = repository.getPredictedRevenuePerLead(linkId = linkId, extra = "purchase", slug = "mobile")
        ) {
            // Empty and Loading share one branch, so callers cannot tell a missing figure from one
            // still loading.
            RevenuePerLeadResult.Empty,
            RevenuePerLeadResult.Loading -> GetPredictedRevenuePerLeadUseCase.PredictedRevenueResult.Unavailable

            is RevenuePerLeadResult.Success -> GetPredictedRevenuePerLeadUseCase.PredictedRevenueResult.Success(result.revenueAmount)
        }
    }
}
