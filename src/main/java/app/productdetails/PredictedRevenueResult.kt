/*
 * Predicted revenue state: loading, empty, or a revenue amount as Double.
 */
package app.productdetails

sealed class PredictedRevenueResult {
    object Loading : PredictedRevenueResult()
    object Empty : PredictedRevenueResult()
    data class Success(val revenueAmount: Double) : PredictedRevenueResult()

}
