/*
 * Declares a checkout status check with three outcomes: not applicable, ineligible, or success
 * with a flag.
 */
package purchase

interface CheckBelreZaStatusUseCase {
    suspend fun checkBelreZaStatus(): CheckoutStatus

    sealed interface CheckoutStatus {
        object NotApplicable : CheckoutStatus
        object Ineligible : CheckoutStatus
        data class Success(val isEnabled: Boolean) : CheckoutStatus
    }
}
