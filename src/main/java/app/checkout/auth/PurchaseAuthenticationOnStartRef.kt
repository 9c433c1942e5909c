/*
 * Works like PurchaseAuthenticationOnStartAction: invoking it calls startAuthentication on the
 * held view model.
 */
package app.checkout.auth

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel

class PurchaseAuthenticationOnStartRef(
    private val model: PurchaseAuthenticationViewModel,
) : () -> Unit {
    override fun invoke() {
        model.startAuthentication()
    }
}
