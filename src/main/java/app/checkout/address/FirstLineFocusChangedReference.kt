package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Adapts the Job-returning handler to a plain focus listener
internal fun ShippingAddressViewModel.firstLineFocusChangedListener(): (Boolean) -> Unit =
    this::onShippingAddressFirstLineFocusChanged
