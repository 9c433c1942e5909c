/*
 * Onboarding screen state; the navigation collector updates the title via copy.
 */
package onboarding2

data class OnboardingState(
    val isLoading: Boolean,
    val showDataProtectionScreens: Boolean,
    val title: String,
    val hasLoadedSteps: Boolean,
    val isPushEnabled: Boolean,
)
