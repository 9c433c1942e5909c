/*
 * Closed set of onboarding destinations, so a when over it needs no else; every field is nullable,
 * and Complete holds a loading subtitle instead of a title.
 */
package app.onboarding

import onboarding.ZaltaZoScreenType

sealed class NavigationStep {
    data class GenderSelector(val title: String?) : NavigationStep()
    data class ZaltaZoPreferences(
        val title: String?,
        val zaltaZoScreenType: ZaltaZoScreenType?,
    ) : NavigationStep()

    data class StylesSelector(val title: String?) : NavigationStep()
    data class BrandsSelector(val title: String?) : NavigationStep()
    data class Complete(val loadingSubtitle: String?) : NavigationStep()
}
