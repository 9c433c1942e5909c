/*
 * Logs a failed link open and emits ShowOpenLinkError, with dialog text read from string
 * resources.
 */
package app.hilt

import app.logging.LogRegistry
import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel
import com.dalterel.cookies_consent.gdpr.main.view.OpenLinkException
import com.dalterel.lystapp.R

class ShowOpenLinkErrorCoroutine(
    private val url: String,
    private val viewModel: CookiesConsentViewModel,
) {
    suspend fun execute() {
        // The url appears only in the logged exception and is never shown to the user.
        LogRegistry.error("CookiesConsent", OpenLinkException(url))
        // Strings are resolved here, so the fragment passes the event's text straight into the
        // dialog intent.
        viewModel.pendingEvents.emit(
            CookiesConsentEvent.ShowOpenLinkError(
                title = viewModel.strings.getString(R.string.open_link_failed_title),
                message = viewModel.strings.getString(R.string.open_link_failed_description),
                positiveButton = viewModel.strings.getString(R.string.open_link_failed_positive_button),
            ),
        )
    }
}
