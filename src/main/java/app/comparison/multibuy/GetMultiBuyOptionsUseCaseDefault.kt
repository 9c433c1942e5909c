package app.comparison.multibuy

import app.productdetails.BuyOptionsResult
import app.productdetails.ProductDetailsApi
import app.productdetails.mapping.matchesBrand
import app.productdetails.mapping.toBuyOptionsState
import app.shopping.BuyOptionsState

class GetMultiBuyOptionsUseCaseDefault(
    private val productDetailsRepository: ProductDetailsApi,
) : GetMultiBuyOptionsUseCase {

    override suspend fun invoke(productId: String): BuyOptionsState {
        return when (val result = productDetailsRepository.getBuyOptions(productId)) {
            is BuyOptionsResult.Success -> result.buyOptions.toBuyOptionsState()
            // Loading is reported the same as idle, so callers never see a separate loading state
            // from this use case.
            BuyOptionsResult.Loading -> BuyOptionsState.IdleState
            BuyOptionsResult.Idle -> BuyOptionsState.IdleState
        }
    }

    override suspend fun invoke(productId: String, brandName: String): BuyOptionsState {
        return when (val result = productDetailsRepository.getBuyOptions(productId)) {
            is BuyOptionsResult.Success -> {
                // A null match result counts as no match
                val filteredOptions = result.buyOptions.filter { it.matchesBrand(brandName) == true }
                // An empty filtered list still goes through toBuyOptionsState rather than falling
                // back to idle.
                filteredOptions.toBuyOptionsState()
            }

            BuyOptionsResult.Loading -> BuyOptionsState.IdleState
            BuyOptionsResult.Idle -> BuyOptionsState.IdleState
        }
    }
}
