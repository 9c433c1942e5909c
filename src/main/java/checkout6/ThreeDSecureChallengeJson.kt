/*
 * Challenge object of a purchase response; both fields default to null, so missing keys still
 * parse.
 */
package checkout6

import com.google.gson.annotations.SerializedName

data class ThreeDSecureChallengeJson(

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("state")
    val secureChallengeState: SecureChallengeState? = null
) {

    /**
     * FAILED maps to Expired, PENDING to AuthenticationRequired, SUCCESS to Outcome.Empty.
     */
    enum class SecureChallengeState {
        @SerializedName("failed")
        FAILED,
        @SerializedName("pending")
        PENDING,
        @SerializedName("success")
        SUCCESS
    }
}
