/*
 * Contract for loading a product summary by link and an offer by buy box and shipping method; both
 * suspend and return sealed results, so an exhaustive when must handle every state.
 */
package checkout

interface ProductSummaryRepository {
    sealed class ProductSummaryResult {
        object Loading : ProductSummaryResult()

        object Unavailable : ProductSummaryResult()

        data class Success(
            val productSummary: ProductSummaryResponse,
            val analytics: ProductSummaryAnalyticsResponse
        ) : ProductSummaryResult()
    }

    sealed class ProductOfferResult {
        object Idle : ProductOfferResult()

        object Ready : ProductOfferResult()

        /**
         * Grouping errors under one sealed parent lets callers match any failure at once.
         */
        sealed class ProductOfferError : ProductOfferResult() {
            object Unknown : ProductOfferError()

            data class RequestError(val title: String, val message: String) : ProductOfferError()
        }
    }

    suspend fun getProductSummary(
        link: String
    ): ProductSummaryResult

    suspend fun getProductOffer(
        buyBoxId: String,
        shippingMethodId: String
    ): ProductOfferResult
}
