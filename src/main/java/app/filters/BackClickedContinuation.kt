/*
 * On back, records the click and asks the fragment to reopen the category filters as a child
 * fragment, passing whether clear is enabled.
 */
package app.filters

import app.analytics.events.AnalyticsEvent
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel

internal suspend fun onBackClicked(
    model: PritaToV2ViewModel,
) {
    model.tracker.track(AnalyticsEvent.ClickedBackSize())
    model.events.emit(SizeFilterEvent.OpenCategoryFilters(model.sizeUi().isClearButtonEnabled, isChildFragment = true))
}
