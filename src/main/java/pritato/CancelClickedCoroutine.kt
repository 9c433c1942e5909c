/*
 * Handles cancel on the quick size filter: tracks it, then emits Dismiss without sending any
 * selected sizes.
 */
package pritato

import app.analytics.events.AnalyticsEvent
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel

class CancelClickedCoroutine(
    private val model: PritaToV1ViewModel,
) {

    suspend fun run() {
        model.resources.track(
            AnalyticsEvent.ClickedQuickFilterCancel(
                value = "instock_size",
            ),
        )

        model.eventFlow.emit(
            value = SizeFilterEvent.Dismiss,
        )
    }
}
