/*
 * Defines the closed set of events the onboarding view model emits. The navigation collector maps
 * each navigation step to one of the Show cases, and the data classes carry the text the receiver
 * needs.
 */
package onboarding2

import onboarding.ZaltaZoScreenType

sealed class OnboardingEvent {
    data class Completed(val loadingSubtitle: String) : OnboardingEvent()
    object ShowBrandsSelection : OnboardingEvent()
    object ShowGenderSelection : OnboardingEvent()
    object ShowMarketingPreferences : OnboardingEvent()
    object ShowGenderPreferences : OnboardingEvent()
    data class ShowLoadingErrorDialog(val title: String, val message: String, val retry: String) : OnboardingEvent()
    /**
     * The screen type is nullable because it is passed straight from the navigation step.
     */
    data class ShowMarketingEmailsPreferences(val zaltaZoScreenType: ZaltaZoScreenType?) : OnboardingEvent()
    object ShowDataProtectionScreens : OnboardingEvent()
}
