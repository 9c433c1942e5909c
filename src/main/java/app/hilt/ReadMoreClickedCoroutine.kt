/*
 * Emits ReadMoreClicked into the view model's pendingEvents for collectors to handle.
 */
package app.hilt

import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel

class ReadMoreClickedCoroutine(
    private val viewModel: CookiesConsentViewModel,
) {
    suspend fun execute() {
        viewModel.pendingEvents.emit(CookiesConsentEvent.ReadMoreClicked)
    }
}
