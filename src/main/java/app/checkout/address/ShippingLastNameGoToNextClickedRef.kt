package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Adapts the view model's Job-returning handler to a plain callback.
class ShippingLastNameGoToNextClickedRef(private val receiver: ShippingAddressViewModel) : () -> Unit {
    override fun invoke() {
        // The returned Job is dropped, so callers cannot await or cancel it.
        receiver.onShippingLastNameGoToNextClicked()
    }
}
