/*
 * Contract that submits onboarding answers and returns the resulting step outcome.
 */
package app.onboarding

interface NextOnboardingStepUseCase {
    suspend operator fun invoke(
        firstname: String,
        subscribeToNewsletter: Boolean,
        zaltaZoOptin: Boolean,
    ): OnboardingStepOutcome
}
