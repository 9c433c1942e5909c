/*
 * Reacts to one-off order-details events from the fragment's view model by showing a snackbar,
 * opening a URL or showing a dialog.
 */
package app.orderdetails.view

import app.device.ViewBindings
import com.google.android.material.snackbar.Snackbar
import dialog.DialogHelper
import fragment.FragmentCallback
import kotlinx.coroutines.flow.FlowCollector
import orderdetails.OrderDetailsEvent

class ObserveEventsCollector(
    private val fragment: OrderDetailsFragment
) : FlowCollector<OrderDetailsEvent> {
    override suspend fun emit(value: OrderDetailsEvent) {
        when (value) {
            is OrderDetailsEvent.ShowSnackbar -> {
                // The binding is force-unwrapped, so an event that arrives after the fragment's
                // view is destroyed throws here.
                Snackbar.make(fragment.binding!!.root, value.message, Snackbar.LENGTH_LONG).show()
            }
            is OrderDetailsEvent.OpenUrl -> {
                // If the web view is available, the resolved link goes to the host activity only
                // when it implements FragmentCallback; otherwise the view model opens the raw URL.
                if (ViewBindings.webView.isAvailable(fragment.requireContext())) {
                    (fragment.activity as? FragmentCallback)?.onFragment(ViewBindings.webView.resolveLink(value.url))
                } else {
                    fragment.viewModel.openUrl(value.url)
                }
            }
            is OrderDetailsEvent.ShowDialog -> {
                DialogHelper.show(fragment.requireContext(), value.title, value.message, value.buttonText)
            }
        }
    }
}
