package app.allstores

import androidx.lifecycle.viewModelScope
import app.logging.LogRegistry
import app.shopping.BuyOptionsState
import app.support.BuyOptionMapper
import com.dalterel.lystapp.R
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import kotlinx.coroutines.launch

suspend fun AllStoresViewModel.onFirstLaunch() {
    allStoresTracker.setState(trackingData.value)
    allStoresTracker.sendPageViewEvent()

    // Launched separately so the progress ticks keep running while the buy-options fetch below
    // suspends.
    viewModelScope.launch(dispatcher) { startLoading() }
    // Search with the preselected size when one was passed in
    val buyOptionsState = if (selectedSizeId().isNullOrBlank().not()) {
        getMultiBuyOptionsUseCase.getBuyOptionsForSize(productId.value, selectedSizeId()!!)
    } else {
        getMultiBuyOptionsUseCase.getBuyOptions(productId.value)
    }
    // Cancelled after the fetch so further ticks do not move progress past the Loaded state.
    progressTimer.cancel()

    // Progress is forced to 100 wherever the timer stopped. The label then shows the full 498.
    viewState.value = viewState.value.copy(
        loadingState = AllStoresViewModel.LoadingState.Loaded,
        progress = 100,
        loadingLabel = resourceProvider.getFormattedString(R.string.all_stores_loading_label, 498)
    )

    // Idle only logs. Buy options in the view state are left as they were.
    if (buyOptionsState == BuyOptionsState.IdleState) {
        LogRegistry.Logger.errorMessage("AllStoresViewModel", "No Buy Options available when opening All Stores Comparison screen.")
    } else if (buyOptionsState is BuyOptionsState.BuyOptionsSuccess) {
        val rawBuyOptions = buyOptionsState.buyOptions
        val transformed = rawBuyOptions.map { rawBuyOption ->
            BuyOptionMapper.toBuyOptionUi(rawBuyOption, resourceProvider, selectedSizeSchema.value)
        }
        viewState.value = viewState.value.copy(
            buyOptions = transformed,
            rawBuyOptions = rawBuyOptions,
        )
    }
}
