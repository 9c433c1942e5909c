package app.shipping

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response body of the shipping address call: the addresses last posted for the order (the same
 * shapes PostShippingAddressRequestJson sends), with the order's state and analytics session.
 * Nothing is stored yet for a new order, so both addresses may be absent.
 */
data class ShippingAddressResponseJson(
    @b_2("shipping_information") val shippingInformation: AddressInformationJson?,
    @b_2("billing_information") val billingInformation: AddressInformationJson?,
    @b_2("email") val email: String?,
    @b_2("use_shipping_address_as_billing_address") val useShippingAddressAsBillingAddress: Boolean,
    @b_2("local_state") val checkoutOrderState: String,
    @b_2("purchase_intent_session_id") val purchaseIntentSessionId: String
)
