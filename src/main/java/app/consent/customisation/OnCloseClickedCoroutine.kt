/*
 * Handles the close click by emitting a Close event through the view model's mutable event stream.
 */
package app.consent.customisation

import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel

class OnCloseClickedCoroutine(
    private val viewModel: CookiesConsentCustomisationViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(CookiesConsentCustomisationEvent.Close)
    }
}
