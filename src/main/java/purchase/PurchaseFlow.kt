/*
 * Defines the call that starts checkout for a purchase flow type and an optional size, and the
 * steps that call can return. Every CheckoutDestination carries a session ID and a link ID
 * alongside its own destination data.
 */
package purchase

import app.productdetails2.BuyOptionUi

interface PurchaseFlow {
    suspend fun startCheckout(purchaseFlowType: BuyOptionUi.PurchaseFlowType, selectedSizeId: String?): PurchaseFlowStep

    sealed interface PurchaseFlowStep {
        object Pending : PurchaseFlowStep
        object Idle : PurchaseFlowStep
        object Closed : PurchaseFlowStep

        sealed interface CheckoutDestination : PurchaseFlowStep {
            val purchaseIntentSessionID: String
            /**
             * This is an Int, whereas GetCheckoutOrderIdUseCase takes its linkId as a String.
             */
            val linkId: Int

            /**
             * Carries the URL to open and the predicted revenue, a Double like the one
             * GetPredictedRevenuePerLeadUseCase returns on success.
             */
            data class Affiliate(
                val url: String,
                val predicatedRevenue: Double,
                override val purchaseIntentSessionID: String,
                override val linkId: Int
            ) : CheckoutDestination

            data class BelreZa(
                val checkoutOrderId: String,
                override val purchaseIntentSessionID: String,
                override val linkId: Int
            ) : CheckoutDestination

            /**
             * Unlike BelreZa, this carries the raw size and no checkout order ID.
             */
            data class HybridCheckout(
                override val linkId: Int,
                val selectedRawSize: String,
                override val purchaseIntentSessionID: String
            ) : CheckoutDestination
        }
    }
}
