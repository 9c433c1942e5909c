/*
 * Gson body posted to add a shipping address: shipping and billing contact details, an email and
 * the checkout order id.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as b_2

data class PostShippingAddressRequestJson(
    @b_2("shipping_information") val shippingInformation: AddressInformationJson,
    @b_2("billing_information") val billingInformation: AddressInformationJson,
    @b_2("email") val email: String,
    @b_2("checkout_order_id") val checkoutOrderId: String
)
