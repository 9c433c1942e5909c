/*
 * Builds the first screen state for the category filter when the view model starts. It takes the
 * category filters from the launch settings, asks advancedFiltersUseCase for the filters that are
 * available, and builds a tree from the result under a synthetic root. It then narrows that tree
 * to the node that matches the pre-selected filters. That narrowed node drives the breadcrumbs,
 * the displayed list and the back and clear buttons, while the full tree stays in state for later
 * navigation. A Failure or Unavailable result dismisses the screen instead.
 */
package app.filters.categories

import app.filters2.isCategory
import app.filters2.isSizeCategory
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel.CategoryFilterState
import com.dalterel.lystapp.R
import app.feed.listeners.QuickFilterAction
import app.home.items.FilterListItem
import app.filters2.toFilterModel
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.advancedfilters.AdvancedFiltersResult
import categoryfilters.continuations.CategoryFilterEvent

/**
 * Called when the view model starts. Loads the category filters and builds the initial state.
 */
internal suspend fun CategoryV1FiltersViewModel.onLaunch() {
    // Keeps only non-pre-filter category filters, and distinctBy keeps the first filter seen for
    // each value.
    val preFilters =
        settings.initialAdvancedFilters.filter { !it.preFilter }.filter { filter ->
            filter.type.isCategory()
        }.distinctBy { filter ->
            filter.value
        }
    // Deduplication runs before the size-category check here, so a size filter whose value first
    // appears on a filter of another type is dropped.
    val selectedFilters = advancedFiltersUseCase(
        "categories",
        settings.oldSelectedFilters,
        settings.initialAdvancedFilters.filter { !it.preFilter }.distinctBy { filter ->
            filter.value
        }.filter { filter -> filter.type.isSizeCategory() })

    when (selectedFilters) {
        AdvancedFiltersResult.Failure -> {
            events.emit(CategoryFilterEvent.Dismiss)
        }

        is AdvancedFiltersResult.Success -> {
            val filters = selectedFilters.advancedFilters.map { it.toFilterModel() }
            // The root node has level 0, a sentinel value and the localized root label, and it
            // holds every returned filter as input for buildCategoryTree.
            val categoriesTree = buildCategoryTree(
                AdvancedFilters(
                    0,
                    "::TREE_ROOT_NODE_LEVEL_ZERO::",
                    false,
                    false,
                    FilterType.CATEGORY,
                    strings.getString(R.string.categories_filters_root_label),
                    false,
                    QuickFilterAction.Default,
                    filters,
                )
            )

            // With a single top-level category, that child becomes the root, and clearing its
            // parent stops navigation from going above it.
            val simplifiedTree = when {
                categoriesTree.children.size == 1 -> categoriesTree.children.single().apply {
                    parent = null
                }

                else -> categoriesTree
            }

            // This is what will be shown
            val prunedTree = pruneTree(simplifiedTree, preFilters) ?: simplifiedTree

            // Breadcrumbs follow the pruned node, not the full tree.
            updateBreadCrumbs(prunedTree)

            // Back is only possible when pruning moved below the root, for example when a
            // pre-selected filter opened a subcategory.
            val canNavigateBack = isSameCategory(simplifiedTree, prunedTree).not()
            val isChildrenSelected = isSameCategory(simplifiedTree, prunedTree)
            val displayingCategories = buildDisplayItems(
                node = prunedTree,
                selectedFilters = preFilters,
            )

            // The last displayed item is left out of these checks
            val currentFilterClearButtonEnabled : Boolean =
                if (displayingCategories.isNotEmpty()) {
                    // Leading items are every displayed item except the last. Enabling needs them
                    // to be not all roots and to include at least one checked child. With a single
                    // item the list is empty, so all() returns true and the button stays disabled.
                    // For example, [checked child, root] gives a leading list of [checked child],
                    // which enables it.
                    val leadingItems = displayingCategories.take(displayingCategories.size - 1)
                    !leadingItems.all { it is FilterListItem.RootListItem<*> }
                        && !leadingItems.all { it is FilterListItem.ChildListItem<*> && !it.isChecked }
                        && !leadingItems.filterIsInstance<FilterListItem.ChildListItem<*>>()
                            .all { it is FilterListItem.ChildListItem<*> && !it.isChecked }
                } else {
                    false
                }

            val isClearButtonEnabled = currentFilterClearButtonEnabled || canNavigateBack

            // The counter label is shown only when clear is enabled, and in size mode the items
            // are enabled only under that same condition.
            state.value = (state.value as CategoryFilterState).copy(
                categoriesTree = simplifiedTree, currentTreeNode = prunedTree,
                displayingCategories = displayingCategories, selectedFilters = preFilters,
                title = strings.getString(
                    if (settings.sizeTitleFilterType) R.string.size_filters_title else R.string.categories_filters_title
                ),
                isBackButtonVisible = canNavigateBack,
                isClearButtonEnabled = isClearButtonEnabled,
                counterLabel = preFilters.size.toString().takeIf { isClearButtonEnabled },
                viewItemsEnabled = if (settings.sizeTitleFilterType) isClearButtonEnabled else true,
                sizeEmptyStateVisible = settings.sizeTitleFilterType
            )
        }

        AdvancedFiltersResult.Unavailable -> {
            events.emit(CategoryFilterEvent.Dismiss)
        }
    }
}
