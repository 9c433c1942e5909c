package checkout5

interface PaymentOutcomeUseCase {
    sealed interface PaymentOutcome {
        object Pending : PaymentOutcome
        /**
         * This is the only outcome that carries data: the URL of the 3D Secure challenge to
         * present.
         */
        data class AuthenticationRequired(val url3DSecureChallenge: String) : PaymentOutcome
        object Approved : PaymentOutcome
        object Processing : PaymentOutcome
        object Declined : PaymentOutcome
        object Rejected : PaymentOutcome
        object Timeout : PaymentOutcome
        object Cancelled : PaymentOutcome
        object Error : PaymentOutcome


    }

    /**
     * Reports the current payment outcome for one order, suspending while it is fetched.
     */
    suspend operator fun invoke(orderId: String): PaymentOutcome
}
