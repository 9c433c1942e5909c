/*
 * Handles a click on a child row of the category filter list and recomputes the selected filters,
 * the displayed items and the clear-button state. A click on the row that stands for the current
 * node itself selects the whole category. A click on any other row adds or removes that single
 * filter. Both paths log an analytics event first and leave currentTreeNode unchanged. Both also
 * need the state to already be a CategoryFilterState with a non-null current node.
 */
package app.filters.categories

import app.device.toSelectedFilters
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel.CategoryFilterState
import app.home.items.FilterListItem
import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilters
import categoryfilters.continuations.AnimType

/**
 * List item clicked. This can be either an item or the current category itself. Clicking the
 * category selects the whole category; clicking an item adds it to or removes it from the
 * selected filters.
 */
internal suspend fun CategoryV1FiltersViewModel.onListItemClicked(
    item: FilterListItem.ChildListItem<AdvancedFilters>,
    selected: Boolean,
) {
    val filter = item.data
    if (selected) {
        repository.trackEvent(
            AnalyticsEvent.AddedFilter(
                value = filter.value,
                filterType = "quick filter",
                type = "category",
            ),
        )
    } else {
        repository.trackEvent(
            AnalyticsEvent.RemovedFilter(
                value = filter.value,
                filterType = "quick filter",
                type = "category",
            ),
        )
    }

    val oldSelectedFilters = (state.value as CategoryFilterState).selectedFilters
    // The !! throws if no node has been set, so this call relies on onLaunch having completed
    // successfully.
    val oldTopNode = (state.value as CategoryFilterState).currentTreeNode!!

    // The row is matched by value against the current node, not by identity.
    if (filter.value == oldTopNode.node.value) { // Selected a category (not an item)
        val isTreeRoot =
            oldTopNode == (state.value as CategoryFilterState).categoriesTree
        // At the tree root, selecting the category means no filter at all, so the selection is
        // cleared and the counter is hidden.
        val newFilters =
            if (isTreeRoot) emptyList() else oldTopNode.node.toSelectedFilters()
        val newTopNodeChildren = buildDisplayItems(oldTopNode, newFilters)
        val counterLabel = if (isTreeRoot) null else newFilters.size.toString()
        state.value = (state.value as CategoryFilterState).copy(
            displayingCategories = newTopNodeChildren,
            selectedFilters = newFilters,
            isClearButtonEnabled = newFilters.isNotEmpty(),
            counterLabel = counterLabel,
            animType = AnimType.NoAnimation,
        )
    } else {
        // Adding an item removes the whole-category filter, so the specific item replaces it.
        // Removing the last item falls back to the whole category, or to nothing at the root. For
        // example, under Shoes with [Boots], unchecking Boots leaves an empty list, and that
        // becomes Shoes' own selected filters.
        val newFilters = when {
            selected -> (oldSelectedFilters + filter)
                .filterNot { it.value == oldTopNode.node.value }
            else -> oldSelectedFilters
                .filterNot { it.value == filter.value }
                .let {
                    when {
                        it.isEmpty() -> {
                            when {
                                isSameCategory(oldTopNode, (state.value as CategoryFilterState).categoriesTree) -> emptyList()
                                else -> oldTopNode.node.toSelectedFilters()
                            }
                        }
                        else -> it
                    }
                }
        }
        val newTopNodeChildren = buildDisplayItems(oldTopNode, newFilters)
        // The counter reflects the number of filters and disappears when the list is empty.
        val counterLabel = when {
            newFilters.isNotEmpty() -> newFilters.size.toString()
            else -> null
        }
        state.value = (state.value as CategoryFilterState).copy(
            displayingCategories = newTopNodeChildren,
            selectedFilters = newFilters,
            isClearButtonEnabled = newFilters.isNotEmpty(),
            counterLabel = counterLabel,
            animType = AnimType.NoAnimation,
        )
    }
}
