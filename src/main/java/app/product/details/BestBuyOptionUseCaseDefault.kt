/*
 * Loads a product's buy options from the details API and reduces them to one buy-option state
 * through DialogHelper. The filtered variant keeps only the options that match the filter before
 * reducing them.
 */
package app.product.details

import app.productdetails.BuyOptionsResult
import app.productdetails.ProductDetailsApi
import app.shopping.SingleBuyOptionState
import app.shopping.SingleBuyOptionState.SingleIdleState
import buyoptions.DialogHelper

public class BestBuyOptionUseCaseDefault(public val productDetailsRepository: ProductDetailsApi) : BestBuyOptionUseCase {

    /**
     * Fetches afresh on every call; nothing is cached here.
     */
    override suspend fun getBestBuyOption(productId: String): SingleBuyOptionState {
        val buyOptionsResult = productDetailsRepository.getBuyOptions(productId)
        return when (buyOptionsResult) {
            // Idle and Loading both map to SingleIdleState, so callers cannot tell the two apart.
            BuyOptionsResult.Idle -> SingleIdleState
            BuyOptionsResult.Loading -> SingleIdleState
            is BuyOptionsResult.Success -> DialogHelper.toSingleState(buyOptionsResult.buyOptions)
        }
    }

    override suspend fun getFilteredBestBuyOption(productId: String, filter: String):
        SingleBuyOptionState {
        val buyOptionsResult = productDetailsRepository.getBuyOptions(productId)
        return when (buyOptionsResult) {
            BuyOptionsResult.Idle -> SingleIdleState
            BuyOptionsResult.Loading -> SingleIdleState
            is BuyOptionsResult.Success -> {
                // A null answer from matchesFilter counts as no match, so that option is dropped.
                val filtered = buyOptionsResult.buyOptions.filter { buyOption ->
                    DialogHelper.matchesFilter(buyOption, filter) ?: false
                }
                // If no option matches, an empty list is passed on and DialogHelper decides the
                // resulting state.
                DialogHelper.toSingleState(filtered)
            }
        }
    }
}
