/*
 * Suspends while collecting the view model's state, handing each value to a
 * PurchaseAuthenticationStateCollector for this fragment.
 */
package app.checkout.auth

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment

suspend fun PurchaseAuthenticationFragment.observeState() {
    viewModel.state.collect(PurchaseAuthenticationStateCollector(this))
}
