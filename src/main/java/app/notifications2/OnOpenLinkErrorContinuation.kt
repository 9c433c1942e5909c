/*
 * Handles a link that could not be opened. It logs an OpenLinkException for the link under the
 * "Notifications" tag, then emits an OpenLinkFailed event on the view model's events flow.
 */
package app.notifications2

import app.logging.LogRegistry
import com.dalterel.lystapp.R
import com.dalterel.notifications.view.NotificationsViewModel
import com.dalterel.notifications.view.OpenLinkException

suspend fun onOpenLinkError(link: String, viewModel: NotificationsViewModel) {
    LogRegistry.error("Notifications", OpenLinkException(link))

    // The event carries localized title, description and positive-button text, in that order, read
    // from the view model's strings.
    viewModel.eventsFlow.emit(
        PostShippingAddressUseCase.OpenLinkFailed(
            viewModel.strings.getString(R.string.open_link_failed_title),
            viewModel.strings.getString(R.string.open_link_failed_description),
            viewModel.strings.getString(R.string.open_link_failed_positive_button)
        )
    )
}
