/*
 * Loads the buy options when the screen first opens. It records a page view and runs the
 * startLoading progress ticks alongside while the use case is awaited. It then cancels the timer
 * and marks loading finished at 100. On success it stores both the mapped UI options and the raw
 * ones.
 */
package app.allstores

import androidx.lifecycle.viewModelScope
import app.logging.LogRegistry
import app.product.details.ProductDetailsTracking
import app.shopping.BuyOptionsState
import app.support.BuyOptionMapper
import com.dalterel.lystapp.R
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import kotlinx.coroutines.launch

suspend fun AllStoresViewModel.onFirstLaunch() {
    allStoresTracker.setState(trackerProvider as? ProductDetailsTracking.AllStoreTracker)
    allStoresTracker.sendPageViewEvent()

    // Launched separately so progress ticks keep updating state while this coroutine suspends on
    // the use case below.
    viewModelScope.launch(dispatcher) { startLoading() }
    // Search with the preselected size when one was passed in
    val buyOptionsState = if (checkoutUiState.isNullOrBlank().not()) {
        // The non-null assertion relies on the check above, which excludes null and blank values.
        getMultiBuyOptionsUseCase(checkoutSummary, checkoutUiState!!)
    } else {
        getMultiBuyOptionsUseCase(checkoutSummary)
    }
    // Cancelled before the Loaded copy below, because each startLoading tick rewrites loadingState
    // to Initial.
    progressTimer.cancel()

    _state.value = _state.value.copy(
        loadingState = AllStoresViewModel.LoadingState.Loaded,
        progress = 100,
        loadingLabel = resourceProvider.getFormattedString(R.string.all_stores_loading_label, 498)
    )

    // An IdleState result is only logged, and any other non-Success result leaves the buy options
    // unchanged.
    if (buyOptionsState == BuyOptionsState.IdleState) {
        LogRegistry.Logger.errorMessage("AllStoresViewModel", "No Buy Options available when opening All Stores Comparison screen.")
    } else if (buyOptionsState is BuyOptionsState.Success) {
        val rawBuyOptions = buyOptionsState.buyOptions
        val transformed = rawBuyOptions.map { rawBuyOption ->
            BuyOptionMapper.toBuyOptionUi(rawBuyOption, resourceProvider, legalInfo)
        }
        // map keeps order, so entry i of buyOptions is built from entry i of buyOptionsResult.
        _state.value = _state.value.copy(
            buyOptions = transformed,
            buyOptionsResult = rawBuyOptions,
        )
    }
}
