/*
 * Wraps a savePreferences call together with an optional callback so it can be run later as a
 * suspend function.
 */
package app.consent.customisation

import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class SavePreferencesContinuation(
    private val callback: (suspend () -> Unit)?,
    private val viewModel: CookiesConsentCustomisationViewModel
) {
    suspend operator fun invoke() {
        viewModel.savePreferences(callback)
    }
}
