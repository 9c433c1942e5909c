/*
 * Immutable snapshot of the three consent toggles and footer visibility.
 */
package app.consent.customisation

internal data class CookiesConsentCustomisationState(
    val siteCustomisation: Boolean,
    val performance: Boolean,
    val advertising: Boolean,
    val showFooter: Boolean,
)
