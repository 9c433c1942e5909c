/*
 * Result of loading the profile: onboarding completed, skipped, or failed.
 */
package onboarding

sealed class OnboardingOutcome {
    object Completed : OnboardingOutcome()
    object Skipped : OnboardingOutcome()
    object Failed : OnboardingOutcome()
}
