/*
 * Gson maps the JSON strings "card" and "google_pay" onto these two values.
 */
package app.payment

import com.google.gson.annotations.SerializedName as b_2

enum class PaymentType {
    @b_2("card") CARD,
    @b_2("google_pay") GOOGLE_PAY
}
