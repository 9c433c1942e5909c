/*
 * Turns one-shot actions from the order outcome view model into effects on the fragment.
 * observeEvent collects the events flow with EventCollector, which handles each action in order.
 * An action can finish the activity, show an alert dialog whose button forwards a further action,
 * or open a link in a web view dialog. When no web view is available, the link goes back to
 * onOpenLinkError in the view model's scope.
 */
package app.checkout.outcome

import androidx.lifecycle.viewModelScope
import app.device.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun OrderOutcomeFragment.observeEvent() {
    // Suspends until the events flow completes or the calling coroutine is cancelled.
    viewModel.events.collect(EventCollector(this))
}

@Suppress("ClassName")
private class EventCollector(
    private val fragment: OrderOutcomeFragment,
) : FlowCollector<OrderOutcomeViewModel.Action> {
    override suspend fun emit(value: OrderOutcomeViewModel.Action) {
        when (value) {
            OrderOutcomeViewModel.Action.Dismiss -> {
                // Dismiss ends the whole hosting activity, not only this fragment, and
                // requireActivity throws if the fragment is detached.
                fragment.requireActivity().finish()
            }
            is OrderOutcomeViewModel.Action.DialogError -> {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.apply {
                    setTitle(value.title)
                    setMessage(value.message)
                    // The only button hands the event's own action to DialogClickListener, so the
                    // view model decides what a tap does.
                    setPositiveButton(value.buttonText, DialogClickListener(value.action))
                    show()
                }
            }
            is OrderOutcomeViewModel.Action.OpenLink -> {
                val activity = fragment.requireActivity()
                if (ViewBindings.webView.isAvailable(activity)) {
                    ViewBindings.webView.showDialog(fragment.requireActivity(), value.url)
                } else {
                    // No web view available: let the view model handle the failed link
                    val viewModel = fragment.viewModel
                    val url = value.url
                    // Launched in the view model's scope on its dispatcher, so emit returns at
                    // once and the error handling does not wait on this collector.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        onOpenLinkError(viewModel, url)
                    }
                }
            }
        }
    }
}
