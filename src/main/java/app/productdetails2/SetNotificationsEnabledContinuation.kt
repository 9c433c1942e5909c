/*
 * Acts on the system notification setting read by the collector. When notifications are off, it
 * asks for the permission and tracks false, returning before any toggle. When they are on, it
 * toggles the wishlist notification, updates the marketing push setting and turns the returned
 * load state into an error dialog or tracking.
 */
package app.productdetails2

import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import app.product.details.ProductLoadState

internal suspend fun setNotificationsEnabledContinuation(
    enabled: Boolean,
    viewModel: ProductDetailsViewModel,
    notifyValue: Boolean
) {
    val resource: ProductLoadState;
    if (!enabled) {
        // System notifications are off, so the permission is requested instead.
        viewModel.events.emit(ProductDetailsEffect.RequestPushNotificationPermission(notifyValue))
        viewModel.tracker.trackNotificationsEnabled(false)
        return
    }
    // Runs before the push update, so the toggle happens whatever state the update returns.
    viewModel.toggleWishlistNotification(notifyValue)
    resource = viewModel.updateMarketingPush.fetchLoadState(enabled)
    // Idle shows the no-internet dialog and Loading the server-error dialog. Only Error leads to
    // tracking, and enabled is always true by this point.
    when (resource) {
        ProductLoadState.Idle -> {
            viewModel.events.emit(
                ProductDetailsEffect.ShowErrorDialog(
                    R.string.dialog_no_internet_title,
                    R.string.dialog_no_internet_body
                )
            )
        }

        ProductLoadState.Loading -> {
            viewModel.events.emit(
                ProductDetailsEffect.ShowErrorDialog(
                    R.string.dialog_server_error_title,
                    R.string.dialog_server_error_body
                )
            )
        }

        ProductLoadState.Error -> {
            viewModel.tracker.trackNotificationsEnabled(true)
        }
    }
}
