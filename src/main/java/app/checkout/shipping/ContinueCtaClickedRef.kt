/*
 * Wraps onContinueCtaClicked as a () -> Unit; each invoke calls it directly on the view model.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class ContinueCtaClickedRef(
    private val viewModel: ShippingAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        this.viewModel.onContinueCtaClicked()
    }
}
