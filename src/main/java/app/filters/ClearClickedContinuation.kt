/*
 * Unchecks every size in the state, keeping the title and each entry's checkability, and pushes
 * the rebuilt list back through the view model; nothing is applied or emitted here.
 */
package app.filters

import app.analytics.events.AnalyticsEvent
import app.home.items.CategoryEntry
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel

internal fun onClearClicked(
    model: PritaToV2ViewModel,
) {
    model.tracker.track(AnalyticsEvent.ClearedQuickFilter(value = "instock_size"))
    model.updateSizes(
        newTitle = model.state.value.title,
        items = ArrayList(model.state.value.sizes.map { size ->
            when (size) {
                is CategoryEntry.SizeListItem -> CategoryEntry.SizeListItem(
                    localisedSize = size.localisedSize.withChecked(false),
                    isCheckable = size.isCheckable,
                )

                is CategoryEntry.CategoryListItem -> size.withItems(
                    items = ArrayList(size.items.map { sizeItem ->
                        sizeItem.withChecked(false)
                    }),
                )
            }
        })
    )
}
