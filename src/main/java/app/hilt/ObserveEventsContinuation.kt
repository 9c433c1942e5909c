/*
 * Turns each cookie consent event from the view model into a UI action: dismissing the dialog,
 * showing the cookie policy, switching to another fragment or showing an error dialog. The
 * function suspends while collecting, so the caller's coroutine decides when it stops.
 */
package app.hilt

import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalterel.lystapp.R
import app.device.ViewBindings
import kotlinx.coroutines.launch

// Collects the view model's one-off events and reacts to each of them.
internal suspend fun CookiesConsentFragment.observeEvents() {
    // collect handles events one at a time in arrival order and returns only when the flow ends or
    // the calling coroutine is cancelled.
    viewModel.events.collect { event ->
        when (event) {
            CookiesConsentEvent.AcceptClicked -> dismiss()
            CookiesConsentEvent.ReadMoreClicked -> {
                // With a web view available the policy opens in a dialog; otherwise the view model
                // is asked to open the link.
                if (ViewBindings.webView.isAvailable(requireContext())) {
                    ViewBindings.webView.showDialog(
                        requireActivity(),
                        getString(R.string.legal_info_cookie_policy_url)
                    )
                } else {
                    // The model and URL are read before launching, so the coroutine never reads
                    // from the fragment afterwards.
                    val model = viewModel
                    val url = getString(R.string.legal_info_cookie_policy_url)
                    model.viewModelScope.launch(model.dispatcher) {
                        model.openLink(url)
                    }
                }
            }
            CookiesConsentEvent.CustomiseClicked -> {
                // The consent dialog is dismissed before the other fragment is shown.
                dismiss()
                ViewBindings.cookiesConsent
                    .createSearchFragment(false, true)
                    .show(requireActivity().supportFragmentManager, null)
            }
            is CookiesConsentEvent.ShowOpenLinkError -> {
                // The button has no listener, so pressing it only closes the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(event.title)
                    .setMessage(event.message)
                    .setPositiveButton(event.positiveButton, null)
                    .show()
            }
        }
    }
}
