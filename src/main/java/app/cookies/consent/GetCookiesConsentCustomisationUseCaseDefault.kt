/*
 * Reads the stored consent through the repository and turns the load result into a cookie
 * customisation result. The three allow flags are copied across field by field, with no defaults
 * or changes, so the caller sees exactly what the repository loaded.
 */
package app.cookies.consent

import app.consent2.ConsentLoadResult
import app.consent2.ConsentRepository

internal class GetCookiesConsentCustomisationUseCaseDefault(
    private val repository: ConsentRepository,
) : GetCookiesConsentCustomisationUseCase {

    override suspend operator fun invoke(): CookiesConsentCustomisationResult =
        when (val savedState = repository.loadConsent()) {
            is ConsentLoadResult.Success -> {
                CookiesConsentCustomisationResult.Success(
                    allowSiteCustomisation = savedState.allowSiteCustomisation,
                    allowAnalyticalPerformance = savedState.allowAnalyticalPerformance,
                    allowPersonalisedAdvertising = savedState.allowPersonalisedAdvertising,
                )
            }
        }
}
