package app.checkout.purchase

import com.google.gson.annotations.SerializedName

/**
 * Json representation of a 3DS Challenge
 */
data class ThreeDSecureChallengeJson(
    @SerializedName("url")
    private val url: String,
    @SerializedName("state")
    val secureChallengeState: SecureChallengeState
)
