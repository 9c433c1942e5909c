/*
 * Feeds each item of the view model's event flow to an EventCollector, suspending until collection
 * ends.
 */
package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment

suspend fun observeEventsCoroutine(fragment: PriceFiltersBottomSheetFragment) {
    val eventFlow = fragment.viewModel.eventFlow
    eventFlow.collect(EventCollector(fragment))
}
