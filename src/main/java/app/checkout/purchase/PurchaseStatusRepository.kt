/*
 * Contract for reading a checkout order's purchase outcome by order id, either as a decided status
 * or as analytics data. Status values include ConfirmedStatus and RejectedStatus plus
 * PurchaseSuccess and PurchaseFailed, declared beside this interface in the same package.
 */
package app.checkout.purchase

interface PurchaseStatusRepository {

    suspend fun fetchPurchaseStatus(checkoutOrderId: String): PurchaseStatus

    suspend fun fetchPurchaseState(checkoutOrderId: String): PurchaseAnalyticsResult

    sealed interface PurchaseStatus {
        object ConfirmedStatus : PurchaseStatus
        object RejectedStatus : PurchaseStatus
    }

    sealed interface PurchaseAnalyticsResult {
        object PendingResult : PurchaseAnalyticsResult
        object FailedResult : PurchaseAnalyticsResult
        data class Success(val analytics: PurchaseAnalyticsResponse) : PurchaseAnalyticsResult
    }
}
