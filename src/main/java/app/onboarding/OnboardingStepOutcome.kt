/*
 * Result of an onboarding submission: cancelled, failed, or success with a cookie-policy decision.
 */
package app.onboarding

sealed class OnboardingStepOutcome {
    object Cancelled : OnboardingStepOutcome()
    object Failure : OnboardingStepOutcome()
    data class Success(val showCookiePolicy: OnboardingStepResult) : OnboardingStepOutcome()
}
