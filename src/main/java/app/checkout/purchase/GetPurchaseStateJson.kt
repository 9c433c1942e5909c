/*
 * Gson model of the purchase status response: order state, optional 3-D Secure challenge and
 * session id.
 */
package app.checkout.purchase

import com.google.gson.annotations.SerializedName as b_2

data class GetPurchaseStateJson(
    @b_2("local_state")
    val orderState: PurchaseStatusJson,
    @b_2("three_ds_challenge")
    val threeDSecureChallenge: ThreeDSecureChallengeJson?,
    @b_2("purchase_intent_session_id")
    val purchaseIntentSessionId: String,
)
