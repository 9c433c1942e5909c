/*
 * Loads the best buy option for the shown product and puts it into the buy-options section only
 * when fetchBestPrice is true (otherwise null). It then marks the screen ready.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

internal suspend fun loadBestPriceCardContinuation(
    viewModel: ProductDetailsViewModel,
    fetchBestPrice: Boolean
) {
    val bestBuyOption =
        viewModel.getBestBuyOptionUseCase.getBestBuyOption(viewModel.getProductDetailId())
    val productBuyOptionsUiSection =
        if (fetchBestPrice) viewModel.mapBestBuyOption(bestBuyOption) else null
    viewModel.uiState.value = viewModel.uiState.value.copy(
        loadingState = LoadingState.Ready,
        productBuyOptionsUiSection = productBuyOptionsUiSection
    )
}
