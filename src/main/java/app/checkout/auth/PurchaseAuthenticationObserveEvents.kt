/*
 * Suspends while collecting the view model's events, handing each one to a
 * PurchaseAuthenticationEventCollector for this fragment.
 */
package app.checkout.auth

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment

suspend fun PurchaseAuthenticationFragment.observeEvents() {
    viewModel.events.collect(PurchaseAuthenticationEventCollector(this))
}
