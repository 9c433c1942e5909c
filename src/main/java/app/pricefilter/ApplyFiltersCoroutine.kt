/*
 * Reads the current slider range from the model, logs an applied-price-filter analytics event,
 * builds the resulting filter list and emits it as a SetResult on the price event flow. A full 0
 * to 1000 span drops every non-preset price filter. Any other range replaces those filters with a
 * single price filter whose value is the joined range.
 */
package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.selectFirstItem
import app.analytics.events.AnalyticsEvent
import app.device.formatRange
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters2.isPrice
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel

suspend fun applyFiltersCoroutine(model: PriceFiltersViewModel) {
    val max = model.priceStateFlow.value.maxPriceSliderValue
    // The top slider position stands for "no upper limit".
    val maxPrice: Number = if (max == 1000) Long.MAX_VALUE else max
    val min = model.priceStateFlow.value.minPriceSliderValue
    model.filtersUseCase.track(
        AnalyticsEvent.AppliedFilter("price", "quick filter", formatRange(min.toString(), maxPrice.toString())),
    )
    val filters =
        if (min == 0 && max == 1000) {
            // The full span means no price restriction, so only non-price entries and pre-filters
            // are kept.
            model.getPriceOptions().activeFilters.filter { !it.type.isPrice() || it.preFilter }
        } else {
            // Reached when either end moves; for example min 100 with max 1000 lands here with
            // maxPrice Long.MAX_VALUE.
            val minMax = formatRange(min, maxPrice).joinToString(",")
            val priceFilter = with(model) {
                val selected = selectFirstItem()
                // Reuses the first selected price option and swaps only its value, keeping its
                // other fields; without one, a fresh active price-range filter is built.
                if (selected != null) {
                    selected.copy(value = minMax)
                } else {
                    AdvancedFilters(
                        level = 1,
                        value = minMax,
                        available = true,
                        active = true,
                        preFilter = false,
                        type = FilterType.PRICE_RANGE,
                        label = "",
                        state = QuickFilterAction.ApplyAction,
                        children = emptyList(),
                    )
                }
            }
            val filtersWithoutSet = model.getPriceOptions().activeFilters.filter { !it.type.isPrice() || it.preFilter }
            // The price filter goes last, after the kept non-price entries and pre-filters.
            filtersWithoutSet + priceFilter
        }
    model.priceEventFlow.emit(FilterResult.SetResult(filters, model.getPriceOptions().isChildFragment))
}
