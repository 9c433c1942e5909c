/*
 * Turns each non-null CheckoutEvent from the view model into a UI action on the fragment. These
 * actions load URLs in the web view, show snackbars or dialogs, hide the loader, swap in the
 * payment fragment or open an external app. A link that no app can open goes back to the view
 * model as onOpenLinkError. The view model answers with a ShowOpenLinkError event, which comes
 * back through this same collector. Calling observeEventCoroutine suspends until the event flow
 * ends or the calling coroutine is cancelled.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.checkout2.CheckoutPaymentFragment
import app.util.hide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * Reads the fragment's binding, view model and activity again for every event instead of caching
 * them.
 */
private class EventCollector(private val fragment: CheckoutFragment) : FlowCollector<CheckoutEvent> {
    override suspend fun emit(value: CheckoutEvent) {
        when (value) {
            is CheckoutEvent.OpenCheckoutUrl -> fragment.binding.checkoutWebView.loadUrl(value.url)
            is CheckoutEvent.SnackbarError ->
                Snackbar.make(fragment.binding.root, value.message, Snackbar.LENGTH_LONG).show()
            CheckoutEvent.Idle -> fragment.binding.checkoutLoadingView.hide()
            is CheckoutEvent.OpenPaymentCheckoutScreen -> {
                // Uses the activity's fragment manager, so the replace acts on the activity-level
                // checkoutFragmentContainer.
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                val paymentFragment = CheckoutPaymentFragment().apply {
                    // Passes both payloads to the payment fragment as arguments under these two
                    // string keys.
                    arguments = bundleOf(
                        "KEY_CHECKOUT_PAYMENT" to value.checkoutPayment,
                        "KEY_CART_DATA" to value.cartScreenData
                    )
                }
                // Removes whatever fragment occupies the container. commit() runs asynchronously
                // and throws IllegalStateException if the activity has already saved its state.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.checkoutFragmentContainer, paymentFragment)
                    .commit()
            }
            is CheckoutEvent.LoadWebViewContent -> fragment.binding.checkoutWebView.loadUrl(value.url)
            is CheckoutEvent.OpenBrowser -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value.url))
                // resolveActivity returns null when no installed activity matches the ACTION_VIEW
                // intent for this URI.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    ContextCompat.startActivity(fragment.requireActivity(), intent, null)
                } else {
                    // No app can handle the link, so report it and show the error dialog
                    fragment.viewModel.onOpenLinkError(value.url)
                }
            }
            is CheckoutEvent.ShowLoadingErrorDialog -> MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(value.title)
                .setMessage(value.message)
                .setPositiveButton(value.retry) { _, _ -> fragment.requireActivity().finish() }
                .show()
            is CheckoutEvent.ShowOpenLinkError -> MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(value.title)
                .setMessage(value.message)
                .setPositiveButton(value.positiveButton, null)
                .show()
        }
    }
}

/**
 * filterNotNull drops null values, so the collector receives only actual events.
 */
internal suspend fun CheckoutFragment.observeEventCoroutine(): Unit =
    viewModel.events.filterNotNull().collect(EventCollector(this@observeEventCoroutine))
