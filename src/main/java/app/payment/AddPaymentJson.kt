/*
 * Gson request body naming a checkout order and payment type, plus nullable card type, last four
 * digits, token and payment method id under snake_case keys.
 */
package app.payment

import com.google.gson.annotations.SerializedName as b_2

data class AddPaymentJson(
    @b_2("checkout_order_id")
    private val checkoutOrderId: String,

    @b_2("payment_type")
    private val paymentType: PaymentType,

    @b_2("card_type")
    private val cardType: String?,

    @b_2("last_4_digits")
    private val last4Digits: String?,

    @b_2("token")
    private val token: String?,

    @b_2("payment_method_id")
    private val paymentMethodId: String?,
)
