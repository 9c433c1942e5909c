/*
 * Asks the collector to show the refused-permission dialog, with its texts taken from the view
 * model's strings.
 */
package app.productdetails2

import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

internal suspend fun showSettingsPushDialogContinuation(viewModel: ProductDetailsViewModel) {
    // All four texts are resolved here from the notify-me strings, so the effect carries plain
    // strings and the collector reads no resources.
    viewModel.events.emit(
        ProductDetailsEffect.ShowPermissionRefusedDialog(
            title = viewModel.strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_title),
            message = viewModel.strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_message),
            positiveButton = viewModel.strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_positive_button),
            negativeButton = viewModel.strings.getString(R.string.product_details_size_picker_item_notify_me_dialog_negative_button),
        )
    )
}
