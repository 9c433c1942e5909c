package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Adapts the view model's Job-returning handler to a plain callback.
class BillingFirstNameFocusChangedRef(private val receiver: ShippingAddressViewModel) :
    (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        // The returned Job is ignored, leaving callers no handle to await or cancel.
        receiver.onBillingFirstNameFocusChanged(hasFocus)
    }
}
