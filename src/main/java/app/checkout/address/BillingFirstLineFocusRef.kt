/*
 * Implements (Boolean) -> Unit by passing each billing first-line focus change unchanged to the
 * view model.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class BillingFirstLineFocusRef(private val viewModel: ShippingAddressViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.onBillingAddressFirstLineFocusChanged(p1)
    }
}
