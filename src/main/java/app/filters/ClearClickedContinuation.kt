package app.filters

import app.analytics.events.AnalyticsEvent
import app.home.items.CategoryEntry
import app.home.items.SizeListV2Item
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel

/**
 * Unchecks every size while keeping the title, grouping and checkability; nothing is applied until
 * apply is clicked.
 */
internal fun onClearClicked(
    model: PritaToV2ViewModel,
) {
    model.tracker.track(AnalyticsEvent.ClearedQuickFilter(value = "instock_size"))
    model.updateSizes(
        title = model.state.value.title,
        sizes = model.state.value.sizes.map { size ->
            when (size) {
                is CategoryEntry.LocalisedSizeListItem -> CategoryEntry.LocalisedSizeListItem(
                    size = SizeListV2Item.withChecked(size.localisedSize, false),
                    isCheckable = size.isCheckable,
                )

                is CategoryEntry.CategoryListItem -> CategoryEntry.CategoryListItem.withItems(
                    entry = size,
                    items = size.items.map { sizeItem ->
                        SizeListV2Item.withChecked(sizeItem, false)
                    },
                )
            }
        }
    )
}
