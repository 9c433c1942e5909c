package signup3

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.signup.view.SignupViewModel
import kotlinx.coroutines.launch

/**
 * Resolves the URL of the clicked legal link, asks the UI to open it and tracks the click.
 */
internal fun SignupViewModel.onLinkClicked(linkType: LinkType) {
    // Runs on the view model's dispatcher and is cancelled with viewModelScope.
    viewModelScope.launch(dispatcher) {
        val url = when (linkType) {
            LinkType.PrivacyLink -> strings.getString(R.string.legal_info_privacy_policy_url)
            LinkType.TermsLink -> strings.getString(R.string.legal_info_terms_and_conditions_url)
        }
        // Tracking runs only after emit returns, with the same URL sent to the UI.
        mutableEventFlow.emit(SignupEvent.OpenLink(url))
        analyticsTracker.track(AnalyticsEvent.LegalLinkClicked(url))
    }
}
