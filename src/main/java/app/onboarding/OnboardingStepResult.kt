/*
 * Cookie-policy decision carried by a successful onboarding step outcome.
 */
package app.onboarding

sealed class OnboardingStepResult {
    object Done : OnboardingStepResult()
    object Shown : OnboardingStepResult()
    object Hidden : OnboardingStepResult()
}
