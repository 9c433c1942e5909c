/*
 * Logs a price quick-filter cancel event, then emits Cancelled, which EventCollector handles by
 * dismissing the sheet.
 */
package app.pricefilter

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel

suspend fun cancelCoroutine(model: PriceFiltersViewModel) {
    model.filtersUseCase.track(AnalyticsEvent.ClickedQuickFilterCancel("price"))
    model.priceEventFlow.emit(FilterResult.Cancelled)
}
