/*
 * Represents buy-options loading as either idle or a success carrying the options and a store
 * count.
 */
package app.shopping

sealed class BuyOptionsState {
    object IdleState : BuyOptionsState()

    data class Success(
        val buyOptions: List<BuyOptionResult>,
        val storesAvailable: Int
    ) : BuyOptionsState()
}
