/*
 * Carries the three cookie consent choices that a consent save stores.
 */
package app.consent2

data class AcceptCookiesConsentRequest(
    val allowSiteCustomisation: Boolean,
    val allowAnalyticalPerformance: Boolean,
    val allowPersonalisedAdvertising: Boolean
)
