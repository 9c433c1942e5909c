/*
 * Saves preferences, handing savePreferences a callback that emits Close; when that callback runs
 * is decided by savePreferences.
 */
package app.consent.customisation

import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class OnSaveClickedCoroutine(
    private val viewModel: CookiesConsentCustomisationViewModel
) {
    suspend operator fun invoke() {
        viewModel.savePreferences {
            viewModel.mutableEvents.emit(CookiesConsentCustomisationEvent.Close)
        }
    }
}
