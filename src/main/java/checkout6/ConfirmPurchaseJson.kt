/*
 * Gson request body that confirms a checkout order and records the marketing-email opt-in choice.
 */
package checkout6

import com.google.gson.annotations.SerializedName

data class ConfirmPurchaseJson(
    @SerializedName("checkout_order_id")
    val checkoutOrderId: String,

    @SerializedName("is_marketing_preference_enabled")
    val optInMarketingEmails: Boolean
)
