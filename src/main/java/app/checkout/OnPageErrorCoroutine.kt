/*
 * Posts a snackbar error on the view model's event flow when a page fails to load, choosing the
 * message from the error code.
 */
package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutViewModel
import com.dalterel.lystapp.R

suspend fun onPageError(
    isConnected: Boolean?,
    errorCode: Int?,
    viewModel: CheckoutViewModel
) {
    // Only an explicit false suppresses the event; a null connection state still emits one.
    if (isConnected == false) {
        return
    } else {
        // Error code -2 gets the no-internet message, every other code the generic one.
        if (errorCode == -2) {
            viewModel.mutableEvents.emit(CheckoutEvent.SnackbarError(viewModel.strings.getString(R.string.error_no_internet)))
        } else {
            viewModel.mutableEvents.emit(CheckoutEvent.SnackbarError(viewModel.strings.getString(R.string.error_generic)))
        }
    }
}
