/*
 * Emits an OpenLink action carrying the given link on the view model's events stream.
 */
package app.checkout.outcome

import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel

suspend fun onLinkClicked(viewModel: OrderOutcomeViewModel, link: String) {
    viewModel.events.emit(OrderOutcomeViewModel.Action.OpenLink(link))
}
