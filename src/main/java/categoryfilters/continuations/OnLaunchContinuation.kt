/*
 * Loads the category filters when the sheet opens and builds the starting UI state from them. It
 * collects the caller's active category filters that are not pre-filters, fetches the category
 * list, and wraps it under a synthetic level-zero root. It then builds a tree and moves to the
 * node matching those filters. The tree, that node, its items and the counters are written to
 * state in one copy.
 */
package categoryfilters.continuations

import app.advancedfilters.AdvancedFiltersResult
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters2.toFilterModel
import app.filters2.isCategory
import app.home.items.ListItem.CheckboxListItem
import app.home.items.ListItem.ChevronListItem
import categoryfilters.continuations.CategoryFilterEvent.Dismiss as DISMISS
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel
import com.dalterel.lystapp.R

/**
 * Handles when the view has launched, updating UI state with the category
 * filters fetched from [CategoryFiltersViewModel.advancedFilters].
 */
internal suspend fun onLaunch(viewModel: CategoryFiltersViewModel) {
    // Let's get the current selected filters
    val filters = viewModel.filterOptions.activeFilters
        .filter { it.preFilter.not() }.filter { it.type.isCategory() }
        .distinctBy { it.value }

    // The fetch passes no filters. The current selection is applied afterwards through
    // findSelectedNode and buildItems.
    val result = viewModel.advancedFiltersUseCase(
        query = "categories",
        destination = viewModel.filterOptions.filterViewType,
        filters = listOf(),
    )
    // Both the unavailable and the failure results just dismiss the sheet, leaving state
    // untouched.
    when (result) {
        is AdvancedFiltersResult.Unavailable -> viewModel.mutableEvents.emit(DISMISS)
        is AdvancedFiltersResult.Failure -> viewModel.mutableEvents.emit(DISMISS)
        is AdvancedFiltersResult.Success -> {
            // The synthetic root is neither available nor active, and it holds every fetched
            // filter as a child so that buildTree gets a single tree.
            val parentFilter = AdvancedFilters(
                level = 0,
                value = "::TREE_ROOT_NODE_LEVEL_ZERO::",
                available = false,
                active = false,
                type = FilterType.CATEGORY,
                label = viewModel.strings.getString(
                    R.string.categories_filters_root_label
                ),
                preFilter = false,
                state = QuickFilterAction.ResetAction,
                children = result.advancedFilters.map { it.toFilterModel() },
            )
            // Let's build the categories tree
            var tree = viewModel.buildTree(parentFilter)
            // Let's skip the root level
            if (tree.children.size == 1) {
                // With exactly one top-level category, that category becomes the root instead.
                tree = tree.children.first()
                // Clearing the parent link cuts the synthetic level off, so back navigation cannot
                // climb to it.
                tree.parent = null
            }
            // Let's find the parent node based on the filters passed as a parameter
            val pruned = viewModel.findSelectedNode(tree, filters)
            // When no node matches the selection, the view starts at the root.
            val node = pruned ?: tree
            // Now let's build the list items based on the node children
            val categories = viewModel.buildItems(node, filters)
            // True means the view starts at the root. That hides the back button and affects the
            // counter and the clear button.
            val isTreeEqualNode = viewModel.isSameNode(tree, node)
            // All items but the last are neither only chevrons nor only unchecked checkboxes
            val allSelected = if (categories.isNotEmpty()) {
                // The last item is left out of the check. For example, with [chevron, chevron,
                // checkbox], the first two are all chevrons, so allSelected is false.
                val items = categories.take(categories.size - 1)
                !items.all { it is ChevronListItem<*> } &&
                    !items.all { it is CheckboxListItem<*> && !it.isChecked }
            } else {
                // An empty list counts as nothing selected.
                false
            }
            // The counter and the clear button follow the same rule: something is selected, or the
            // start node lies below the root.
            val showCounter = allSelected || !isTreeEqualNode
            val showClearButton = allSelected || !isTreeEqualNode
            // Size-selection mode gets its own title.
            val title = if (viewModel.filterOptions.fromSizeSelection) {
                viewModel.strings.getString(R.string.size_filters_title)
            } else {
                viewModel.strings.getString(
                    R.string.categories_filters_title,
                )
            }
            // In size-selection mode, items are enabled only when showClearButton holds; otherwise
            // they are always enabled.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                categoriesTree = tree,
                currentTreeNode = node,
                displayingCategories = categories,
                selectedFilters = filters,
                title = title,
                isBackButtonVisible = !isTreeEqualNode,
                isClearButtonEnabled = !isTreeEqualNode || allSelected,
                counterLabel = if (showCounter) filters.size.toString() else null,
                viewItemsEnabled = if (viewModel.filterOptions.fromSizeSelection) showClearButton else true,
                sizeEmptyStateVisible = viewModel.filterOptions.fromSizeSelection,
            )
        }
    }
}
