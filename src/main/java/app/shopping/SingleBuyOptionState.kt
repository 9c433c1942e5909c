/*
 * Mirrors BuyOptionsState for a single buy option, either idle or a success with a store count.
 */
package app.shopping

sealed class SingleBuyOptionState {
    object SingleIdleState : SingleBuyOptionState()

    data class Success(
        val buyOption: BuyOptionResult,
        val storesAvailable: Int
    ) : SingleBuyOptionState()
}
