/*
 * Outcome of reading the user's saved cookie consent choices, carrying three independent allow
 * flags.
 */
package app.cookies.consent

sealed class CookiesConsentCustomisationResult {
    data class Success(
        val allowSiteCustomisation: Boolean,
        val allowAnalyticalPerformance: Boolean,
        val allowPersonalisedAdvertising: Boolean,
    ) : CookiesConsentCustomisationResult()
}
