/*
 * Tracks buy option loading: idle, loading, or a loaded list of options.
 */
package app.productdetails

sealed class BuyOptionsResult {
    object Idle : BuyOptionsResult()
    object Loading : BuyOptionsResult()

    data class Success(
        val buyOptions: List<BuyOptionResponse>
    ) : BuyOptionsResult()
}
