/*
 * Single suspend call that resolves the user's current onboarding state.
 */
package app.onboarding2

interface CompletedOnboardingUseCase {
    suspend operator fun invoke(): OnboardingState
}
