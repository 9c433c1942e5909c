/*
 * Wraps onShippingLastNameFocusChanged as a (Boolean) -> Unit value that passes each focus flag
 * straight to the view model.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class ShippingLastNameFocusChangedRef(private val viewModel: ShippingAddressViewModel) :
    (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        viewModel.onShippingLastNameFocusChanged(hasFocus)
    }
}
