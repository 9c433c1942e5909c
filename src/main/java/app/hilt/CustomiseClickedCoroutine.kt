/*
 * Emits CustomiseClicked into the view model's pendingEvents for collectors to handle.
 */
package app.hilt

import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel

class CustomiseClickedCoroutine(
    private val viewModel: CookiesConsentViewModel,
) {
    suspend fun execute() {
        viewModel.pendingEvents.emit(CookiesConsentEvent.CustomiseClicked)
    }
}
