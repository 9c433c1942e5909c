/*
 * Resets the category sheet to the tree root with no filters selected, after recording a
 * cleared-filter analytics event. It reads the stored tree and current node from view-model state
 * and builds the root's items with an empty selection.
 */
package categoryfilters.continuations

import app.analytics.events.AnalyticsEvent
import categoryfilters.continuations.AnimType.LeftToRight
import categoryfilters.continuations.AnimType.NoAnimation
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel

/**
 * Handles when the clear button is clicked.
 *
 * Updates UI state to show the root of the category tree and display no
 * selected filters.
 */
internal fun onClearClicked(viewModel: CategoryFiltersViewModel) {
    viewModel.repository.track(
        AnalyticsEvent.ClearedQuickFilter("category")
    )
    // Both the tree and the current node must already be in state, as the launch handler stores
    // them; !! throws otherwise.
    val tree = viewModel.mutableState.value.categoriesTree!!
    val node = viewModel.mutableState.value.currentTreeNode!!
    val categories = viewModel.buildItems(tree, emptyList())
    val isTreeEqualNode = viewModel.isSameNode(tree, node)
    // Clearing while already at the root keeps the view still, while clearing from deeper slides
    // LeftToRight. In size-selection mode, items stay enabled only if the user was already at the
    // root.
    viewModel.mutableState.value = viewModel.mutableState.value.copy(
        currentTreeNode = tree,
        displayingCategories = categories,
        selectedFilters = emptyList(),
        isBackButtonVisible = false,
        isClearButtonEnabled = false,
        counterLabel = null,
        animType = if (isTreeEqualNode) NoAnimation else LeftToRight,
        viewItemsEnabled = if (viewModel.filterOptions.fromSizeSelection) isTreeEqualNode else true,
    )
}
