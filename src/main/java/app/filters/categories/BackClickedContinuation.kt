/*
 * Handles the back button in the category tree. It either resets the sheet through clearClicked,
 * or steps up one level by dropping the last breadcrumb and making the parent node current and
 * selected.
 */
package app.filters.categories

import androidx.lifecycle.viewModelScope
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import categoryfilters.continuations.AnimType
import kotlinx.coroutines.launch

internal suspend fun CategoryV1FiltersViewModel.backClicked() {
    val breadcrumb = mutableState.value.currentTreeNode?.parent
    val currentNode = breadcrumb?.value
    val parentNode = mutableState.value.rootNode?.value
    // currentNode holds the parent's value and parentNode holds the root's value. When they are
    // equal, the step back lands on the root.
    val isSameCategory = currentNode == parentNode

    if (isSameCategory) {
        // This is launched rather than awaited, so the reset runs in its own coroutine on
        // dispatcher and backClicked does not wait for it.
        viewModelScope.launch(dispatcher) { clearClicked() }
    } else {
        val breadcrumbLabels = mutableState.value.breadcrumbs.orEmpty().toMutableList()
        breadcrumbLabels.removeAt(breadcrumbLabels.size - 1)
        mutableState.value = mutableState.value.copy(
            breadcrumbs = breadcrumbLabels,
        )

        if (breadcrumb != null) {
            val node = breadcrumb
            val items = buildDisplayItems(node, emptyList())
            // There is exactly one selected filter, so counterLabel becomes "1" and
            // viewItemsEnabled is always true.
            val activeFilters = listOf(node.value)

            mutableState.value = mutableState.value.copy(
                currentTreeNode = node,
                displayingCategories = items,
                selectedFilters = activeFilters,
                isBackButtonVisible = true,
                isClearButtonEnabled = true,
                counterLabel = activeFilters.size.toString(),
                animType = AnimType.LeftToRight,
                viewItemsEnabled = !settings.active || activeFilters.isNotEmpty(),
            )
        }
    }
}
