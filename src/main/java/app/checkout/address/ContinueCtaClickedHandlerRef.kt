/*
 * Implements a no-argument function that calls the view model's onContinueCtaClicked on each
 * invocation.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ContinueCtaClickedHandlerRef(private val viewModel: ShippingAddressViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onContinueCtaClicked()
    }
}
