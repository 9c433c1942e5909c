/*
 * Packs the three consent flags into a request, has the repository save it, and maps the
 * repository's result to a ConsentResult.
 */
package consent2

import app.consent2.AcceptCookiesConsentRequest
import app.consent2.ConsentRepository
import app.consent2.ConsentSaveResult

class SaveCookiesConsentUseCaseDefault(
    private val repository: ConsentRepository
) : SaveCookiesConsentUseCase {
    override suspend fun saveConsent(allowSiteCustomisation: Boolean, allowAnalyticalPerformance: Boolean, allowPersonalisedAdvertising: Boolean): ConsentResult {

        val request = AcceptCookiesConsentRequest(
            allowSiteCustomisation = allowSiteCustomisation,
            allowAnalyticalPerformance = allowAnalyticalPerformance,
            allowPersonalisedAdvertising = allowPersonalisedAdvertising,
        )

        // As a when expression this must cover every ConsentSaveResult case, so a new case needs
        // its own branch.
        return when (repository.saveConsent(request)) {
            ConsentSaveResult.ConsentSaved -> ConsentResult.Success
        }
    }
}
