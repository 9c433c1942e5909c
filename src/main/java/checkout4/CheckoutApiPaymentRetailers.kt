/*
 * Per-retailer entry; the shipping property is read from the estimate key.
 */
package checkout4

import com.google.gson.annotations.SerializedName as b_2

data class CheckoutApiPaymentRetailers(
    @b_2("retailer_name")
    val name: String?,
    @b_2("estimate")
    val shipping: String?
)
