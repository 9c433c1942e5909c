/*
 * Logs a cleared-filter event and resets the slider to the full 0 to 1000 span, which
 * applyFiltersCoroutine treats as no price limit.
 */
package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.updatePriceRange
import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel

fun clearCoroutine(model: PriceFiltersViewModel): Unit = with(model) {
    filtersUseCase.track(AnalyticsEvent.ClearedQuickFilter("price"))
    updatePriceRange(0, 1000)
}
