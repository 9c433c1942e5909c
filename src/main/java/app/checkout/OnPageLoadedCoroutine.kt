/*
 * Emits the idle checkout event once a page has finished loading.
 */
package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutViewModel

suspend fun onPageLoaded(viewModel: CheckoutViewModel) {
    viewModel.mutableEvents.emit(CheckoutEvent.Idle)
}
