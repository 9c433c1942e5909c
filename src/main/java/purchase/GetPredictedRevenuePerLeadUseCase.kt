/*
 * Declares the lookup of predicted revenue per lead, which returns either Unavailable or a Double
 * amount.
 */
package purchase

interface GetPredictedRevenuePerLeadUseCase {
    suspend fun getPredictedRevenue(linkId: Int?): PredictedRevenueResult

    sealed class PredictedRevenueResult {
        object Unavailable : PredictedRevenueResult()
        data class Success(val revenue: Double) : PredictedRevenueResult()
    }
}
