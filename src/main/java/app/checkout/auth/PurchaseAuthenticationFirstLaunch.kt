package app.checkout.auth

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel

suspend fun PurchaseAuthenticationViewModel.firstLaunch() {
    // The OpenUrl effect is emitted before the authentication's state is asked for, so the page load is asked for
    // first.
    mutableEvents.emit(PurchaseAuthenticationViewModel.Effect.OpenUrl(threeDSecureUrl))
    startAuthentication()
}
