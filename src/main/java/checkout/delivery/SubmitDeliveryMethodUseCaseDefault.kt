/*
 * Submits a delivery method by asking the repository for a product offer and turning the offer
 * state into a submission result. Every branch maps to a failure-type result, and RequestError is
 * the only case that carries data through.
 */
package checkout.delivery

import checkout.ProductSummaryRepository

class SubmitDeliveryMethodUseCaseDefault(
    private val repository: ProductSummaryRepository
) : SubmitDeliveryMethodUseCase {
    override suspend fun submitDeliveryMethod(
        productId: String,
        deliveryMethodId: String
    ): SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult {
        // The when has no else branch, so each offer state must be matched explicitly.
        return when (val result = repository.getProductOffer(productId, deliveryMethodId)) {
            // Idle maps to the generic Error.
            ProductSummaryRepository.ProductOfferResult.Idle -> SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.Error
            // A Ready offer is reported as Conflict, and an Unknown offer error as NotFound.
            ProductSummaryRepository.ProductOfferResult.Ready -> SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.Conflict
            is ProductSummaryRepository.ProductOfferResult.ProductOfferError.Unknown -> SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.NotFound
            is ProductSummaryRepository.ProductOfferResult.ProductOfferError.RequestError -> SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.RequestError(
                title = result.title,
                message = result.message
            )
        }
    }
}
