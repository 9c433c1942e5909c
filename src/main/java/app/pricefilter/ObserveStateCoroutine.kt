/*
 * Renders each state from the view model's state flow through a StateCollector, suspending until
 * collection ends.
 */
package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment

suspend fun observeStateCoroutine(fragment: PriceFiltersBottomSheetFragment) {
    val stateFlow = fragment.viewModel.stateFlow

    stateFlow.collect(StateCollector(fragment))
}
