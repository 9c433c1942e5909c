/*
 * Emits a Dismiss action on the outcome view model's events stream.
 */
package app.checkout.outcome

import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel

suspend fun onContinueClicked(viewModel: OrderOutcomeViewModel) {
    viewModel.events.emit(OrderOutcomeViewModel.Action.Dismiss)
}
