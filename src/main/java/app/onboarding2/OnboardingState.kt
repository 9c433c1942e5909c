/*
 * Three onboarding stages, produced by CompletedOnboardingUseCaseDefault from loaded outcomes.
 */
package app.onboarding2

sealed class OnboardingState {
    object NotStarted : OnboardingState()
    object InProgress : OnboardingState()
    object Completed : OnboardingState()
}
