package app.product.details

import app.productdetails2.BuyOptionUi
import app.shopping.BuyOptionResult
import purchase.PurchaseFlow
import java.util.UUID

/**
 * Tracking of the all-stores comparison screen: it is handed the product's tracking state, then
 * reports the page view, the chosen buy option and the purchase flow it led to.
 */
interface AnalyticsTrackerContract {

    fun sendDefaultEvent()

    fun setState(state: ProductDetailsTracking.AllStoreTracker?)

    fun updateStateFromProduct(productItem: BuyOptionResult?)

    fun sendPageViewEvent()

    fun sendPageViewEventDetailed()

    fun trackPurchaseResult(buyOption: BuyOptionResult, purchaseFlowResult: PurchaseFlow.PurchaseFlowStep)

    fun onPurchaseFlowType(purchaseFlowType: BuyOptionUi.PurchaseFlowType)

    /** Returns the id of the buy-option click event, or null when no state is set. */
    suspend fun submitPurchaseEvent(totalRevenue: Double): UUID?

    fun buildTrackingUrl(baseUrl: String, clickedEventID: UUID?): String
}
