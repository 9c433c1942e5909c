/*
 * Emits a snackbar action confirming that a list was created, with the list name formatted into
 * the title and a fixed button label as the message.
 */
package app.feed4

import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R

internal class CreateUglSuccessCoroutine(
    val viewModel: FeedViewModel,
    val listName: String,
    val actionUrl: String,
    val actionLabel: String
) {

    suspend fun execute() {
        // The action URL and action label travel in the snackbar action's productId and image
        // fields.
        viewModel.actions.emit(
            Action.ShowSnackBarCreateUglSuccess(
                title = viewModel.strings.format(
                    R.string.ugl_create_success_snackbar,
                    listName
                ),
                message = (viewModel.strings.getString(R.string.ugl_create_success_snackbar_button)),
                productId = actionUrl,
                image = actionLabel
            )
        )
    }
}
