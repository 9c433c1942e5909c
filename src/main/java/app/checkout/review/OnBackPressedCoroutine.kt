/*
 * Puts a confirmation dialog for leaving checkout onto the view model's effect channel, with
 * title, message and button texts from its string resources. The only action this call supplies is
 * for the negative button, a reference to onNavigateBack.
 */
package app.checkout.review

import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/**
 * Asks the user to confirm leaving checkout; the negative action navigates back.
 */
internal suspend fun ReviewOrderDetailsViewModel.showExitCheckoutConfirmation() {
    // The effect goes out through emit, a suspending call, which is why this extension is declared
    // suspend.
    effectChannel.emit(
        ReviewOrderDetailsViewModel.ViewEffect.ShowDefaultDialog(
            strings.getString(R.string.exit_checkout_confirmation_dialog_title),
            strings.getString(R.string.exit_checkout_confirmation_dialog_message),
            strings.getString(
                R.string.exit_checkout_confirmation_dialog_positive_text
            ),
            negativeText = strings.getString(R.string.exit_checkout_confirmation_dialog_negative_text),
            negativeAction = this::onNavigateBack
        )
    )
}
