package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Adapts the view model's Job-returning handler to a plain callback.
class BillingLastNameTextChangedRef(private val receiver: ShippingAddressViewModel) :
    (String) -> Unit {

    override fun invoke(value: String) {
        // The Job result is discarded; the text is forwarded exactly as received.
        receiver.onBillingLastNameTextChanged(value)
    }
}
