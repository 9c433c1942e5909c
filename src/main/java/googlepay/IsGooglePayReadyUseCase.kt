/*
 * Contract for asking whether Google Pay is ready, with a NotReady fallback.
 */
package googlepay

interface IsGooglePayReadyUseCase {
    suspend operator fun invoke(): IsReadyResult

    sealed class IsReadyResult {
        data class Success(val isReady: Boolean) : IsReadyResult()
        object NotReady : IsReadyResult()
    }
}
