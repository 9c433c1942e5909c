/*
 * Handles a failed link open. It first logs the message, wrapped in OrderOutcomeOpenLinkException,
 * under the OrderOutcomeViewModel tag. Then it emits a DialogError action whose title, description
 * and button text come from the view model's strings, with no action attached.
 */
package app.checkout.outcome

import com.dalterel.lystapp.R
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel
import app.logging.LogRegistry.Logger

suspend fun onOpenLinkError(viewModel: OrderOutcomeViewModel, message: String) {
    Logger.error(
        "OrderOutcomeViewModel",
        OrderOutcomeOpenLinkException(message)
    )
    viewModel.events.emit(
        OrderOutcomeViewModel.Action.DialogError(
            title = viewModel.strings.getString(R.string.open_link_failed_title),
            message = viewModel.strings.getString(R.string.open_link_failed_description),
            buttonText = viewModel.strings.getString(R.string.open_link_failed_positive_button),
            action = null
        )
    )
}
