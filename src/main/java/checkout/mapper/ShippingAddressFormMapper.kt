package checkout.mapper

/** The UK address form's mapper, which its view model is handed; the form calls none of its members. */
class ShippingAddressFormMapper
