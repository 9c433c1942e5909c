/*
 * Contract for storing the user's three cookie-consent choices and reporting the outcome.
 */
package consent2

interface SaveCookiesConsentUseCase {

    suspend fun saveConsent(allowSiteCustomisation: Boolean, allowAnalyticalPerformance: Boolean, allowPersonalisedAdvertising: Boolean): ConsentResult
}
