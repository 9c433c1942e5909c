/*
 * Drills into a quick-filter category from the current node. It logs the addition, appends the
 * item's label to the breadcrumbs, then looks for a child of the current node equal to the clicked
 * filter. When it finds one, that child becomes the current node, the filter's own selection is
 * stored and its children are shown with a right-to-left animation.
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
 * Quick filter was clicked. Opens its category below the current node and selects it.
 */
internal suspend fun CategoryV1FiltersViewModel.onQuickFilterClicked(item: FilterListItem.RootListItem<AdvancedFilters>) {
    val filter = item.data

    repository.trackEvent(
        AnalyticsEvent.AddedFilter(
            value = filter.value,
            filterType = "quick filter",
            type = "category",
        ),
    )

    // Breadcrumbs that are null stay null, and a new list is copied so the previous state is not
    // mutated.
    state.value = (state.value as CategoryFilterState).copy(
        breadcrumbs = (state.value as CategoryFilterState).breadcrumbs?.toMutableList()
            ?.apply { this?.add(item.label) },
    )

    // Matching uses equality of the whole filter object, not only its value.
    val quickFilterNode =
        (state.value as CategoryFilterState).currentTreeNode?.children?.firstOrNull { category ->
            category.node == filter
        }
    // When no child matches, the breadcrumb change above is the only state update.
    if (quickFilterNode != null) {
        val selectedFilters = filter.toSelectedFilters()
        // The rows are built with no checked items, even though the stored selection is the
        // category's own filters.
        val items = buildDisplayItems(quickFilterNode, selectedFilters = emptyList())
        state.value = (state.value as CategoryFilterState).copy(
            currentTreeNode = quickFilterNode,
            displayingCategories = items,
            selectedFilters = selectedFilters,
            isBackButtonVisible = true,
            isClearButtonEnabled = true,
            counterLabel = selectedFilters.size.toString(),
            animType = AnimType.RightToLeft,
            viewItemsEnabled = if (settings.sizeTitleFilterType) selectedFilters.isNotEmpty() else true,
        )
    }
}
