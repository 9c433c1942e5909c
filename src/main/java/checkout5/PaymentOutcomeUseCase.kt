/*
 * Declares a suspend lookup of an order's payment outcome. AuthenticationRequired is the only
 * outcome that carries data: the URL of the 3-D Secure challenge.
 */
package checkout5

interface PaymentOutcomeUseCase {
    sealed interface PaymentOutcome {
        object AuthorizationFailed : PaymentOutcome
        data class AuthenticationRequired(val url3DSecureChallenge: String) : PaymentOutcome
        object Approved : PaymentOutcome
        object ServerError : PaymentOutcome
        object Declined : PaymentOutcome
        object Rejected : PaymentOutcome
        object Succeeded : PaymentOutcome
        object Cancelled : PaymentOutcome
        object NoInternet : PaymentOutcome


    }

    suspend operator fun invoke(orderId: String): PaymentOutcome
}
