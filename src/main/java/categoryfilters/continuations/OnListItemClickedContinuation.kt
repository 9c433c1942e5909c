/*
 * Moves one level down the category tree when a chevron item is tapped, and tracks the choice as
 * an added filter. It looks up the tapped filter among the current node's children. On a match,
 * that child becomes the current node, with its flattened filters as the selection.
 */
package categoryfilters.continuations

import app.analytics.events.AnalyticsEvent
import app.device.flattenFilters
import app.filters2.AdvancedFilters
import app.home.items.ListItem.ChevronListItem
import categoryfilters.continuations.AnimType.RightToLeft
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel

/**
 * Handles a list item click.
 *
 * Confirms the visit to the next node in the tree associated with the
 * filter of the [item] clicked.
 */
internal fun onListItemClicked(
    item: ChevronListItem<AdvancedFilters>,
    viewModel: CategoryFiltersViewModel,
) {
    val filter = item.data
    // The event is tracked before the lookup, so it is sent even when no child matches.
    viewModel.repository.track(
        AnalyticsEvent.AddedFilter(
            type = "category",
            filterType = "quick filter",
            value = filter.value,
        )
    )
    // The child is matched by equality of its whole value with the item's data. With no current
    // node or no match, state stays unchanged.
    val node =
        viewModel.mutableState.value.currentTreeNode?.children?.firstOrNull {
            it.value == filter
        }
    if (node != null) {
        // The counter shows the size of this flattened list. In size-selection mode, items are
        // enabled only when the list is non-empty.
        val selectedFilters = filter.flattenFilters()
        // Items for the new node are built with an empty selection.
        val categories = viewModel.buildItems(node, listOf())
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            currentTreeNode = node,
            displayingCategories = categories,
            selectedFilters = selectedFilters,
            isBackButtonVisible = true,
            isClearButtonEnabled = true,
            counterLabel = selectedFilters.size.toString(),
            animType = RightToLeft,
            viewItemsEnabled = (
                !viewModel.filterOptions.fromSizeSelection || selectedFilters.isNotEmpty()
                ),
        )
    }
}
