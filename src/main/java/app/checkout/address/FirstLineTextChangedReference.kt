package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Adapts the Job-returning handler to a plain text listener
internal fun ShippingAddressViewModel.firstLineTextChangedListener(): (String) -> Unit =
    this::onShippingAddressFirstLineTextChanged
