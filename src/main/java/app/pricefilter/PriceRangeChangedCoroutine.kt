/*
 * Handles a finished price-range change: it sends one analytics event for each bound that differs
 * from the stored value, then stores both bounds and passes them to updatePriceRange.
 */
package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.updatePriceRange
import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel

suspend fun PriceFiltersViewModel.priceRangeChangedCoroutine(
    minPrice: Int,
    maxPrice: Int,
) {
    if (minPrice != this.minPrice) {
        filtersUseCase.track(
            AnalyticsEvent.ChangedFilter(
                type = "min price",
                filterType = "quick filter",
                value = minPrice,
            )
        )
    }

    if (maxPrice != this.maxPrice) {
        filtersUseCase.track(
            AnalyticsEvent.ChangedFilter(
                type = "max price",
                filterType = "quick filter",
                value = maxPrice,
            )
        )
    }

    // The stored bounds change only after both comparisons above, so each check compares against
    // the range as it was before this change.
    this@priceRangeChangedCoroutine.minPrice = minPrice
    this@priceRangeChangedCoroutine.maxPrice = maxPrice
    updatePriceRange(minPrice = minPrice, maxPrice = maxPrice)
}
