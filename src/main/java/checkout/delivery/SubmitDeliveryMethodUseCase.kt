/*
 * Declares how a chosen delivery method is submitted for a product. The outcomes are a general
 * error, a conflict, not found, or a request error carrying a title and message.
 */
package checkout.delivery

interface SubmitDeliveryMethodUseCase {
    sealed class SubmitDeliveryMethodResult {
        object Error : SubmitDeliveryMethodResult()

        object Conflict : SubmitDeliveryMethodResult()

        object NotFound : SubmitDeliveryMethodResult()

        data class RequestError(
            val title: String,
            val message: String
        ) : SubmitDeliveryMethodResult()
    }

    suspend fun submitDeliveryMethod(productId: String, deliveryMethodId: String): SubmitDeliveryMethodResult
}
