package auth.onboarding

/**
 * The default implementation derives completion from subscription state.
 */
interface CompletedOnboardingUseCase {
    /**
     * @return onboarding was completed
     */
    suspend fun hasCompletedOnboarding(): Boolean
}
