/*
 * Models loading, failure, or a successful lookup of a country and two integer consent flags.
 */
package onboarding

sealed class CountryConsentState {
    object Loading : CountryConsentState()
    object Failure : CountryConsentState()
    data class Success(
        val country: String,
        val acceptedGdprCookieConsent: Int,
        val acceptedGarteNix: Int
    ) : CountryConsentState()
}
