/*
 * Unchecks every size after tracking the clear; no event is emitted, so only the view model's
 * state changes.
 */
package pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel

class ClearClickedCoroutine(
    private val model: PritaToV1ViewModel,
) {

    fun run() {
        model.resources.track(
            AnalyticsEvent.ClearedQuickFilter(
                value = "instock_size",
            ),
        )

        val new = model.stateFlow.value.sizes.map { sizeListItem ->
            sizeListItem.withChecked(false)
        }

        // The current title is passed back unchanged so only the sizes differ.
        model.updateState(
            newTitle = model.stateFlow.value.title,
            sizes = new,
        )
    }
}
