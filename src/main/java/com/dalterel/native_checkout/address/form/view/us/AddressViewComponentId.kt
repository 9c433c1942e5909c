package com.dalterel.native_checkout.address.form.view.us

/**
 * The US form's fields; a field's ordinal is its index, in the order the next key moves focus
 * (State.fields()), so the field after index i has index i + 1.
 */
enum class AddressViewComponentId {
    ShippingFirstName,
    ShippingLastName,
    ShippingEmailAddress,
    ShippingPhoneNumber,
    ShippingAddressFirstLine,
    ShippingAddressSecondLine,
    ShippingCity,
    ShippingState,
    ShippingZipCode,
    BillingFirstName,
    BillingLastName,
    BillingPhoneNumber,
    BillingAddressFirstLine,
    BillingAddressSecondLine,
    BillingCity,
    BillingState,
    BillingZipCode,
}
