package categoryfilters.continuations

import app.analytics.events.AnalyticsEvent
import app.device.flattenFilters
import app.filters2.AdvancedFilters
import app.home.items.ListItem.CheckboxListItem
import categoryfilters.continuations.AnimType.NoAnimation
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel

/**
 * Handles a list item click, when the category filter list item is a checkbox.
 *
 * Updates UI state based on the [selected] state of the item clicked.
 */
internal fun onListItemClickedAlt(
    item: CheckboxListItem<AdvancedFilters>,
    selected: Boolean,
    viewModel: CategoryFiltersViewModel
) {
    // Tracking follows the checkbox's new state and happens before any state change.
    val filter = item.data
    if (selected) {
        viewModel.repository.track(
            AnalyticsEvent.AddedFilter(
                type = "category",
                filterType = "quick filter",
                value = filter.value,
            )
        )
    } else {
        viewModel.repository.track(
            AnalyticsEvent.RemovedFilter(
                type = "category",
                filterType = "quick filter",
                value = filter.value,
            )
        )
    }
    val currentSelectedFilters = viewModel.mutableState.value.selectedFilters
    // A current node is required; a null here throws.
    val node = viewModel.mutableState.value.currentTreeNode!!
    // Matching is by value string. On this branch the selected flag is ignored: at the root the
    // selection and counter are cleared, and elsewhere the selection resets to the node's own
    // flattened filters.
    val isSameSelectedCategory =
        filter.value == node.value.value
    // When the clicked category is the same as the one we're currently visiting
    if (isSameSelectedCategory) {
        // last item (toggled) in the list does not expand the categories
        // since we are already one level ahead.
        // 1. Check if we are at the root of the category tree
        val isRoot = node == viewModel.mutableState.value.categoriesTree
        // 2. Based on the root state we'll toggle the selected filters
        val selectedFilters = if (isRoot) listOf() else node.value.flattenFilters()
        // 3. If we are at the root of the category tree, then there's no counter displayed
        // in the UI, if not we need to update this value
        val counter = if (isRoot) null else selectedFilters.size.toString()

        // 4. Now we rebuild the items
        val categories = node.let { viewModel.buildItems(it, selectedFilters) }
        // 5. Finally update the UI
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            displayingCategories = categories,
            selectedFilters = selectedFilters,
            isClearButtonEnabled = selectedFilters.isNotEmpty(),
            counterLabel = counter,
            animType = NoAnimation,
        )
    } else { // We are selecting a sub-category
        // Because the toggled item is not the same category that we're already visiting,
        // we need to remove or add that filter to the selected filters.
        val value = if (selected) {
            // Adding a sub-category removes the current node's own filter, so the parent category
            // gives way to the narrower choice.
            currentSelectedFilters
                .plus(filter)
                .filter { it.value != node.value.value }
        } else {
            // Removal matches by value, so every entry with that value is dropped.
            val newList = currentSelectedFilters.filter { it.value != filter.value }
            // if list is empty and we are not at the tree root then display the filter at the
            // current tree node
            if (newList.isEmpty()) {
                // If the selection becomes empty below the root, it falls back to the current
                // node's flattened filters. At the root it stays empty.
                if (viewModel.isSameNode(node, viewModel.mutableState.value.categoriesTree)) {
                    listOf()
                } else {
                    node.value.flattenFilters()
                }
            } else {
                newList
            }
        }

        // We build the items based on the current node's children
        val categories = node.let { viewModel.buildItems(it, value) }
        // Let's update the counter and clear button based on the current selected filters
        val counter = if (value.isNotEmpty()) value.size.toString() else null
        // Finally let's update the UI
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            displayingCategories = categories,
            selectedFilters = value,
            isClearButtonEnabled = value.isNotEmpty(),
            counterLabel = counter,
            animType = NoAnimation,
        )
    }
}
