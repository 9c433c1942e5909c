/*
 * Records a quick-filter cancel event for the in-stock size filter, then emits Dismiss on the size
 * event flow.
 */
package app.pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class CancelClickedEffect(
    private val model: PritaToViewModel
) : Effect {

    override suspend fun invoke() {
        model.useCase.track(AnalyticsEvent.ClickedQuickFilterCancel(value = "instock_size"))

        model.sizeEventFlow.emit(SizeFilterEvent.Dismiss)
    }
}
