package categoryfilters.continuations

import androidx.lifecycle.viewModelScope
import app.device.flattenFilters
import categoryfilters.continuations.AnimType.LeftToRight
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel
import kotlinx.coroutines.launch

/**
 * Handles when the back button is pressed.
 *
 * Updates UI state to display the parent filters of the current node, as well
 * as the current filters represented by that parent. If we're at the root node
 * then trigger [onClearClicked].
 */
internal fun onBackClicked(viewModel: CategoryFiltersViewModel) {
    val node = viewModel.mutableState.value.currentTreeNode?.parent
    val parentValue = node?.value
    val rootValue = viewModel.mutableState.value.categoriesTree?.value
    // Stepping back onto the root is handled as a clear, so the root view always resets the
    // selection. At the root the parent is null while the tree value is not, so nothing happens.
    if (parentValue == rootValue) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            onClearClicked(viewModel)
        }
    } else if (node != null) {
        // Items are built with no checked filters. The selection comes from the parent's own
        // flattened filters instead.
        val categories = node.let { viewModel.buildItems(it, emptyList()) }
        val selectedFilters = node.value.flattenFilters()
        // Size filters need at least one selected filter before items can be viewed; other filters
        // always allow it.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            currentTreeNode = node,
            displayingCategories = categories,
            selectedFilters = selectedFilters,
            isBackButtonVisible = true,
            isClearButtonEnabled = true,
            counterLabel = selectedFilters.size.toString(),
            animType = LeftToRight,
            viewItemsEnabled = (!viewModel.filterOptions.fromSizeSelection || selectedFilters.isNotEmpty()),
        )
    }
}
