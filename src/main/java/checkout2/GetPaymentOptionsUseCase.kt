/*
 * Contract for loading payment options for a purchase session. It returns Success with the
 * assembled data, or one of two outcomes (Failure, Unavailable) that carry no data.
 */
package checkout2

interface GetPaymentOptionsUseCase {

    suspend operator fun invoke(purchaseIntentSessionId: String): GetPaymentOptionsUseCaseResult

    sealed class GetPaymentOptionsUseCaseResult {
        data class Success(
            val getPaymentOptionsResult: GetPaymentOptionsResult
        ) : GetPaymentOptionsUseCaseResult()

        object Failure : GetPaymentOptionsUseCaseResult()

        object Unavailable : GetPaymentOptionsUseCaseResult()
    }
}
