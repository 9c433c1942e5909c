/*
 * Gson model of the purchase state reply: a state enum, an optional 3-D Secure challenge and an
 * optional error, each read from its snake_case JSON key through the aliased SerializedName
 * annotation. Every field starts as null, so a key missing from the JSON leaves its field null.
 * equals and hashCode compare all three fields.
 */
package checkout6

import com.google.gson.annotations.SerializedName as b_2

class PurchaseStateResponse {

    /**
     * The field: target puts the annotation on the backing field, which is where Gson looks for it
     * on a val property.
     */
    @field:b_2("local_state")
    val orderState: OrderState? = null

    @field:b_2("three_ds_challenge")
    val threeDSecureChallenge: ThreeDSecureChallengeJson? = null

    @field:b_2("error")
    val error: StatusErrorResponseJson? = null

    /**
     * Gson maps each JSON string to its constant, so "3ds_challenged" becomes
     * AUTHENTICATION_CHALLENGED; a string with no matching constant leaves orderState null.
     */
    enum class OrderState {
        @b_2("fulfilled") FULFILLED,
        @b_2("failed") FAILED,
        @b_2("pending") PENDING,
        @b_2("3ds_challenged") AUTHENTICATION_CHALLENGED
    }

    override fun toString(): String {
        return "GetPurchaseStateResponseJson(orderState=$orderState, threeDSecureChallenge=$threeDSecureChallenge," +
                " error=$error)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseStateResponse) return false

        if (orderState != other.orderState) return false
        if (threeDSecureChallenge != other.threeDSecureChallenge) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the state's hash, or 0 if it is null, then folds in the other two fields
        // with the multiplier 31.
        var result = orderState?.hashCode() ?: 0
        result = 31 * result + (threeDSecureChallenge?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
