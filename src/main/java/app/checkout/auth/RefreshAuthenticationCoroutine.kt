package app.checkout.auth

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel

/** Pull-to-refresh on the authentication screen: the challenge page is asked for again. */
class RefreshAuthenticationCoroutine(private val model: PurchaseAuthenticationViewModel) {
    suspend operator fun invoke() {
        model.mutableEvents.emit(PurchaseAuthenticationViewModel.Effect.OpenUrl(model.threeDSecureUrl))
    }
}
