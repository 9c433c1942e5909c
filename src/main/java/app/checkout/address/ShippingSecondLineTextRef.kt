/*
 * Implements (String) -> Unit by passing each shipping second-line text change, untrimmed, to the
 * view model.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ShippingSecondLineTextRef(private val viewModel: ShippingAddressViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onShippingAddressSecondLineTextChanged(p1)
    }
}
