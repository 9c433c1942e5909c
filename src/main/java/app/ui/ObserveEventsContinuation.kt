/*
 * Turns one-shot legal-info events from the view model into actions on the fragment. These actions
 * are opening a URL through the activity's web navigator, showing cookie consent or preference
 * dialogs, launching the open-source licenses screen, or showing an alert dialog. observe collects
 * the view model's events flow with an EventCollector bound to the fragment and suspends while
 * collection runs. When no web view is available, the collector launches OpenLinkErrorContinuation
 * in the view model's scope on its dispatcher, which logs the failure and emits a ShowDialog event
 * through the model.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.device.ViewBindings
import app.navigation.WebNavigator
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal object ObserveEventsContinuation {
    class EventCollector(
        private val fragment: LegalInfoFragment,
    ) : FlowCollector<LegalInfoEvent> {
        override suspend fun emit(value: LegalInfoEvent) {
            if (value is LegalInfoEvent.OpenUrl) {
                val webView = ViewBindings.webView
                // Navigation needs both an available web view for this context and an activity
                // implementing WebNavigator; if the activity is not one, the URL is dropped
                // without error.
                if (webView.isAvailable(fragment.requireContext())) {
                    val activity = fragment.activity
                    if (activity is WebNavigator) {
                        // The raw URL is passed through resolveLink before navigating rather than
                        // being used as given.
                        activity.navigate(webView.resolveLink(value.url))
                    }
                } else {
                    val model = fragment.viewModel
                    val url = value.url
                    // No web view available: report the failure and show an error dialog
                    model.viewModelScope.launch(model.dispatcher) {
                        OpenLinkErrorContinuation.openLinkError(url, model)
                    }
                }
            } else if (value == LegalInfoEvent.ShowCookieConsentDialog) {
                val cookieConsentView = ViewBindings.cookiesConsent
                val cookiesDialogFragment = cookieConsentView.createSearchFragment(true, false)
                // Both cookie dialogs are shown on the hosting activity's fragment manager with no
                // tag.
                cookiesDialogFragment.show(fragment.requireActivity().supportFragmentManager, null)
            } else if (value == LegalInfoEvent.ShowCookiePreferences) {
                val cookieConsentView = ViewBindings.cookiesConsent
                val cookiesPreferencesFragment = cookieConsentView.createBrandFragment(true, false)
                    cookiesPreferencesFragment.show(fragment.requireActivity().supportFragmentManager, null)
            } else if (value == LegalInfoEvent.OpenLicenses) {
                fragment.startActivity(
                    Intent(fragment.requireActivity(), OssLicensesMenuActivity::class.java)
                )
            } else if (value is LegalInfoEvent.ShowDialog) {
                MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(value.title)
                    setMessage(value.message)
                    // A null listener leaves the positive button with the default behaviour of
                    // simply dismissing the dialog.
                    setPositiveButton(value.positiveButton, null)
                }.show()
            }
        }
    }

    internal suspend fun observe(fragment: LegalInfoFragment) {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so this
        // must run in a scope tied to the fragment's lifetime.
        fragment.viewModel.events.collect(EventCollector(fragment))
    }
}
