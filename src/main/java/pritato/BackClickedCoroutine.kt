/*
 * Handles back from the size sheet: tracks the click, then emits an event asking for the category
 * filters, flagged as coming from the size filter.
 */
package pritato

import app.analytics.events.AnalyticsEvent
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel

class BackClickedCoroutine(
    private val model: PritaToV1ViewModel,
) {

    suspend fun run() {
        model.resources.track(
            AnalyticsEvent.ClickedBackSize(),
        )

        model.eventFlow.emit(
            value = SizeFilterEvent.OpenCategoryFilters(
                isChildFragment = model.filterData.isChildFragment,
                fromSizeFilter = true,
            ),
        )
    }
}
