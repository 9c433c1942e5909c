/*
 * States of a 3DS challenge, which Gson maps from the lowercase strings in SerializedName.
 */
package app.checkout.purchase

import com.google.gson.annotations.SerializedName

enum class SecureChallengeState {
    @SerializedName("failed")
    Failed,

    @SerializedName("pending")
    Pending,

    @SerializedName("success")
    Success
}
