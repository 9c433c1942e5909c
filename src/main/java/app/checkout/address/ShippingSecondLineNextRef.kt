/*
 * Implements a no-argument function that calls onShippingAddressSecondLineGoToNextClicked on the
 * view model each time.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ShippingSecondLineNextRef(private val viewModel: ShippingAddressViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onShippingAddressSecondLineGoToNextClicked()
    }
}
