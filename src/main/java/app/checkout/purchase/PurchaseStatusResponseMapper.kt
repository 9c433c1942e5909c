/*
 * Turns a decoded purchase status response into either a PurchaseStatus or an analytics result.
 * toPurchaseStatus branches on the order state and, only for an authentication challenge, hands
 * the optional 3-D Secure block to toThreeDsStatus. toAnalyticsResponse copies the session id and
 * the state's text value. Unexpected nulls in the status path are logged through LogRegistry and
 * end as a rejection instead of escaping to the caller.
 */
package app.checkout.purchase

import app.checkout.purchase.PurchaseStatusRepository.PurchaseAnalyticsResult
import app.checkout.purchase.PurchaseStatusRepository.PurchaseStatus
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.logging.LogRegistry

class PurchaseStatusResponseMapper(
    gson: Gson,
) {
    fun toPurchaseStatus(getPurchaseStateJson: GetPurchaseStateJson): PurchaseStatus? {
        return try {
            when (getPurchaseStateJson.orderState) {
                // A pending order counts as success here, the same as a fulfilled one.
                PurchaseStatusJson.Fulfilled, PurchaseStatusJson.Pending -> PurchaseSuccess

                PurchaseStatusJson.Failed -> PurchaseFailed

                PurchaseStatusJson.AuthenticationChallenged -> toThreeDsStatus(
                    getPurchaseStateJson.threeDSecureChallenge
                )
            }
        } catch (nullPointerException: NullPointerException) {
            // a missing order state makes the when above throw
            LogRegistry.error(
                "PurchaseStatusResponseMapper",
                PurchaseStatusResponseMapperServerException(
                    "wrong state while confirming the purchase: $getPurchaseStateJson",
                    null
                )
            )
            // Gson can leave a non-null Kotlin property null when its key is missing, so that case
            // ends as a definite RejectedStatus rather than the undecided null.
            PurchaseStatus.RejectedStatus
        }
    }

    fun toAnalyticsResponse(getPurchaseStateJson: GetPurchaseStateJson): PurchaseAnalyticsResult {
        return try {
            PurchaseAnalyticsResult.Success(
                PurchaseAnalyticsResponse(
                    purchaseIntentSessionId = getPurchaseStateJson.purchaseIntentSessionId,
                    orderState = getPurchaseStateJson.orderState.value,
                )
            )
        } catch (exception: JsonSyntaxException) {
            LogRegistry.error(
                "PurchaseStatusResponseMapper",
                PurchaseStatusResponseMapperServerException(
                    null,
                    exception
                )
            )
            // Logs, then returns FailedResult; this method never returns PendingResult.
            PurchaseAnalyticsResult.FailedResult
        }
    }

    fun toThreeDsStatus(threeDSecureChallengeJson: ThreeDSecureChallengeJson?): PurchaseStatus? {
        if (threeDSecureChallengeJson == null) {
            LogRegistry.error(
                "PurchaseStatusResponseMapper",
                PurchaseStatusResponseMapperServerException(
                    "threeDSecureChallengeJson was null",
                    null
                )
            )
            return PurchaseStatus.RejectedStatus
        }
        return when (threeDSecureChallengeJson.secureChallengeState) {
            SecureChallengeState.Failed -> PurchaseFailed
            // Null means the challenge is still open and no final status exists yet, unlike a
            // missing challenge block, which rejects.
            SecureChallengeState.Pending -> null
            SecureChallengeState.Success -> PurchaseSuccess
        }
    }
}
