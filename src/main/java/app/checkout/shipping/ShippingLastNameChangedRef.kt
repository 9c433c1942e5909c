/*
 * Wraps onShippingLastNameTextChanged as a (String) -> Unit value that passes each text change on
 * unchanged.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class ShippingLastNameChangedRef(private val viewModel: ShippingAddressViewModel) :
    (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onShippingLastNameTextChanged(text)
    }
}
