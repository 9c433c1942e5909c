/*
 * Handles the select-category click. It records the click analytics event first, then emits an
 * event to open the category filters.
 */
package pritato

import app.analytics.events.AnalyticsEvent
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel

suspend fun PritaToV1ViewModel.onSelectCategoryClicked() {
    resources.trackEvent(AnalyticsEvent.ClickedSizeSelectCategory())
    eventFlow.emit(
        SizeFilterEvent.OpenCategoryFilters(
            isChildFragment = filterData.isChildFragment,
            fromSizeFilter = false
        )
    )
}
