/*
 * Implements a no-argument function that calls onContinueCtaClicked on the given view model each
 * time it runs.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ContinueCtaClickedRef(private val viewModel: ShippingAddressViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onContinueCtaClicked()
    }
}
