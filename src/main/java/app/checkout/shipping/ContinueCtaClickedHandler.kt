/*
 * Adapts the view model's onContinueCtaClicked to a () -> Unit callback, calling it directly on
 * each invoke.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class ContinueCtaClickedHandler(
    private val viewModel: ShippingAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        this.viewModel.onContinueCtaClicked()
    }
}
