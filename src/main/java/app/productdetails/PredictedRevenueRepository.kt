/*
 * Fetches a predicted revenue per lead for a link, extra and slug.
 */
package app.productdetails

interface PredictedRevenueRepository {
    suspend fun getPredictedRevenuePerLead(
        linkId: Int,
        extra: String,
        slug: String,
    ): PredictedRevenueResult
}
