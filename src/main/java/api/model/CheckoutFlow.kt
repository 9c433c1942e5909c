/*
 * Checkout flow kinds, which Gson reads from the lowercase JSON strings below.
 */
package api.model

import com.google.gson.annotations.SerializedName

enum class CheckoutFlow {
    @SerializedName("klarna")
    Klarna,
    @SerializedName("native")
    Native,
}
