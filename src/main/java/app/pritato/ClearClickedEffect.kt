/*
 * Records a cleared-quick-filter event for the in-stock size filter, then passes updateSizes a
 * copy of the current size list with copyWithChecked(false) applied to every entry.
 */
package app.pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class ClearClickedEffect(
    private val model: PritaToViewModel
) : Effect {

    /**
     * Unchecks all sizes, keeping the current title.
     */
    override suspend fun invoke() {
        model.useCase.track(AnalyticsEvent.ClearedQuickFilter(value = "instock_size"))

        val clearedSizes = model.sizeState.value.sizes
            .map { it.copyWithChecked(isChecked = false) }

        model.updateSizes(
            title = model.sizeState.value.title,
            sizes = clearedSizes,
        )
    }
}
