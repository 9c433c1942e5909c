/*
 * Wire values of a purchase state. Gson reads each constant by its SerializedName, and value holds
 * the same string.
 */
package app.checkout.purchase

import com.google.gson.annotations.SerializedName

enum class PurchaseStatusJson(val value: String) {
    @SerializedName("fulfilled")
    Fulfilled("fulfilled"),

    @SerializedName("failed")
    Failed("failed"),

    @SerializedName("pending")
    Pending("pending"),

    @SerializedName("3ds_challenged")
    AuthenticationChallenged("3ds_challenged")
}
