/*
 * Logs a cancel event for the category quick filter, then emits Dismiss. ObserveEventsCollector
 * answers Dismiss by closing the sheet without setting any fragment result.
 */
package app.filters.categories

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import categoryfilters.continuations.CategoryFilterEvent

internal suspend fun CategoryV1FiltersViewModel.cancelClicked() {
    analytics.track(
        AnalyticsEvent.ClickedQuickFilterCancel(
            value = "category",
        ),
    )
    eventsFlow.emit(
        CategoryFilterEvent.Dismiss,
    )
}
