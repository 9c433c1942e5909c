/*
 * Loads a product summary from the repository and turns the repository's response types into this
 * package's own result types. The public method picks the outcome from the repository's state. The
 * private getResult extensions copy each field across one to one, and every delivery method in the
 * list is mapped the same way.
 */
package checkout.delivery

import checkout.DeliveryMethodItemResponse as DeliveryMethodItem
import checkout.ProductSummaryResponse as ProductSummary
import checkout.delivery.ProductSummaryUseCase.GetProductSummaryResult
import checkout.ProductSummaryAnalyticsResponse
import checkout.ProductSummaryRepository
import cc.ProductSummaryAnalytics

class GetProductSummaryUseCaseDefault(
    private val repository: ProductSummaryRepository,
    private val analytics: ProductSummaryAnalytics
) : ProductSummaryUseCase {

    override suspend fun getProductSummary(productId: String): GetProductSummaryResult {
        // The when has no else branch, so a new repository result case stops this from compiling
        // until it is mapped here.
        return when (val productSummaryResult = repository.getProductSummary(productId)) {
            // A Loading state from the repository is reported to callers as Error, not as a
            // pending result.
            ProductSummaryRepository.ProductSummaryResult.Loading -> GetProductSummaryResult.Error
            // Unavailable becomes Empty, a separate object from Error, so callers can handle the
            // two differently.
            ProductSummaryRepository.ProductSummaryResult.Unavailable -> GetProductSummaryResult.Empty
            is ProductSummaryRepository.ProductSummaryResult.Success -> {
                // Both the summary and its analytics come from the same Success value and are
                // converted together.
                GetProductSummaryResult.Success(
                    productSummary = productSummaryResult.productSummary.getResult(),
                    analyticsResult = productSummaryResult.analytics.getResult()
                )
            }
        }
    }

    /**
     * retailerDutiesText is passed through as is and stays null when the response has none.
     */
    private fun ProductSummary.getResult(): ProductSummaryResult {
        return ProductSummaryResult(
            id = id,
            designerName = designerName,
            description = description,
            retailerName = retailerName,
            imageUrl = imageUrl,
            size = size,
            deliveryMethods = deliveryMethods.map { it.getResult() },
            retailerDutiesText = retailerDutiesText
        )
    }

    private fun DeliveryMethodItem.getResult(): DeliveryMethodItemResult {
        return DeliveryMethodItemResult(
            id = id,
            isSelected = isSelected,
            name = name,
            estimatedDelivery = estimatedDelivery,
            freeShipping = freeShipping,
            price = price
        )
    }

    private fun ProductSummaryAnalyticsResponse.getResult(): ProductSummaryAnalyticsResult {
        return ProductSummaryAnalyticsResult(
            purchaseIntentSessionId = purchaseIntentSessionId,
            orderState = orderState
        )
    }
}
