/*
 * Declares how a product summary is fetched by id: it returns data with analytics, an Error, or an
 * Empty outcome.
 */
package checkout.delivery

interface ProductSummaryUseCase {
    sealed class GetProductSummaryResult {
        data class Success(
            val productSummary: ProductSummaryResult,
            val analyticsResult: ProductSummaryAnalyticsResult
        ) : GetProductSummaryResult()

        object Error : GetProductSummaryResult()

        object Empty : GetProductSummaryResult()
    }

    suspend fun getProductSummary(productId: String): GetProductSummaryResult
}
