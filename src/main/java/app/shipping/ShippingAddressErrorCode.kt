/*
 * Gson maps each snake_case error code string from the server to one of these constants.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as b_2

enum class ShippingAddressErrorCode {
    @b_2("generic_error")
    Generic,

    @b_2("invalid_address")
    InvalidAddress,

    /**
     * The wire value bad_domain maps to InvalidEmail.
     */
    @b_2("bad_domain")
    InvalidEmail,

    @b_2("shipping_address_refused")
    ShippingRefused,

    @b_2("payment_refused")
    PaymentRefused
}
