package app.productdetails

interface PredictedRevenueRepository {
    /**
     * Suspends, so call it from a coroutine. Every outcome comes back as a PredictedRevenueResult.
     */
    suspend fun getPredictedRevenuePerLead(
        productId: Int,
        currencyCode: String,
        advertiserCountryCode: String,
    ): PredictedRevenueResult
}
