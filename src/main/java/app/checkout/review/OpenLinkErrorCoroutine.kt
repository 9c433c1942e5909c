/*
 * Reports a failed link opening on the review order screen: logs the given message as an
 * exception, then emits an open-link error effect whose three texts come from string resources.
 */
package app.checkout.review

import app.logging.LogRegistry
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect.ShowOpenLinkError

class OpenLinkErrorCoroutine(
    private val viewModel: ReviewOrderDetailsViewModel,
    private val errorMessage: String
) {
    suspend operator fun invoke() {
        LogRegistry.Logger
            .error("ReviewOrderDetailsViewModel", ReviewOrderOpenLinkException(errorMessage))

        // Only the logged exception carries the caller's message; the user sees the fixed resource
        // texts, whatever the message says.
        viewModel.effectChannel.emit(
            ShowOpenLinkError(
                title = viewModel.strings.getString(R.string.open_link_failed_title),
                message = viewModel.strings.getString(R.string.open_link_failed_description),
                positiveButton = viewModel.strings.getString(R.string.open_link_failed_positive_button)
            )
        )
    }
}
