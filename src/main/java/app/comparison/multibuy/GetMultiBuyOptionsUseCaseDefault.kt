/*
 * Turns the product details API's buy-options result into a display state. Both invoke overloads
 * make the same single getBuyOptions call. Only a Success result goes through
 * DialogHelper.toState, while Loading and Idle both become IdleState. The two-argument overload
 * first keeps only the options for which DialogHelper.matchesFilter reports true for the given
 * brand name.
 */
package app.comparison.multibuy

import app.productdetails.BuyOptionsResult
import app.productdetails.ProductDetailsApi
import app.shopping.BuyOptionsState
import buyoptions.DialogHelper

class GetMultiBuyOptionsUseCaseDefault(
    private val productDetailsRepository: ProductDetailsApi,
) : GetMultiBuyOptionsUseCase {

    override suspend fun invoke(productId: String): BuyOptionsState {
        return when (val result = productDetailsRepository.getBuyOptions(productId)) {
            is BuyOptionsResult.Success -> DialogHelper.toState(result.buyOptions)
            // Loading is not shown as its own state; callers get the same IdleState as when
            // nothing was fetched.
            BuyOptionsResult.Loading -> BuyOptionsState.IdleState
            BuyOptionsResult.Idle -> BuyOptionsState.IdleState
        }
    }

    override suspend fun invoke(productId: String, brandName: String): BuyOptionsState {
        return when (val result = productDetailsRepository.getBuyOptions(productId)) {
            is BuyOptionsResult.Success -> {
                // A null match result counts as no match
                val filteredOptions = result.buyOptions.filter { DialogHelper.matchesFilter(it, brandName) == true }
                // An empty filtered list still goes through toState, which answers idle for it.
                DialogHelper.toState(filteredOptions)
            }

            BuyOptionsResult.Loading -> BuyOptionsState.IdleState
            BuyOptionsResult.Idle -> BuyOptionsState.IdleState
        }
    }
}
