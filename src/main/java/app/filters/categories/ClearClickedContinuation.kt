/*
 * Resets the sheet to the root category: a single "view all" breadcrumb, the root's items and no
 * selection. The clear and back controls are turned off and the counter is removed.
 */
package app.filters.categories

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import categoryfilters.continuations.AnimType
import com.dalterel.lystapp.R

internal suspend fun CategoryV1FiltersViewModel.clearClicked() {
    analytics.track(
        AnalyticsEvent.ClearedQuickFilter(
            value = "category",
        ),
    )

    // Both nodes must be set, because the !! operator throws otherwise.
    val currentNode = mutableState.value.rootNode!!
    val currentSelectedNode = mutableState.value.currentTreeNode!!
    val clearedLabels = mutableState.value.breadcrumbs.orEmpty().toMutableList()
    // The list is cleared before adding, so breadcrumbs always ends up with exactly one label,
    // built from the root's label.
    clearedLabels.clear()
    clearedLabels.add(strings.getString(R.string.categories_quick_filters_view_all_label, currentNode.value.label))

    mutableState.value = mutableState.value.copy(
        breadcrumbs = clearedLabels,
    )

    val items = buildDisplayItems(currentNode, emptyList())

    // The animation follows isSameCategory on the root and the previously current node. List
    // enabling follows the same check when settings are active; inactive settings always enable
    // the list.
    mutableState.value = mutableState.value.copy(
        currentTreeNode = currentNode,
        displayingCategories = items,
        selectedFilters = emptyList(),
        isBackButtonVisible = false,
        isClearButtonEnabled = false,
        counterLabel = null,
        animType = if (isSameCategory(currentNode, currentSelectedNode)) AnimType.NoAnimation else AnimType.LeftToRight,
        viewItemsEnabled = if (settings.active) isSameCategory(currentNode, currentSelectedNode) else true,
    )
}
