package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Adapts the view model's Job-returning handler to a plain callback.
class ShippingLastNameFocusChangedRef(private val receiver: ShippingAddressViewModel) :
    (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // The focus flag passes straight through; the resulting Job is discarded here.
        receiver.onShippingLastNameFocusChanged(value)
    }
}
