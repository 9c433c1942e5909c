/*
 * Holds the uid that the cart endpoints return in their body.
 */
package checkout4

import com.google.gson.annotations.SerializedName as b_2

data class CheckoutApiResponse(
    @b_2("uid")
    val uid: String
)
