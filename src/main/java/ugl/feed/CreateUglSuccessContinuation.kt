/*
 * Builds the create-success snackbar event and emits it on the view model's event stream. The
 * title is the localized message formatted with the product name, and the event also carries the
 * product's id and image.
 */
package ugl.feed

import com.dalterel.lystapp.R
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal suspend fun UserGeneratedListFeedViewModel.onCreateUglSuccess(
    productName: String,
    productId: String,
    productImageUrl: String
) {
    events.emit(
        FeedEvent.ShowSnackBarCreateUglSuccess(
            title = strings.getFormattedString(R.string.ugl_create_success_snackbar, productName),
            message = strings.getString(R.string.ugl_create_success_snackbar_button),
            productId = productId,
            image = productImageUrl
        )
    )
}
