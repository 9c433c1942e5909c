package app.filters.ui

import androidx.lifecycle.viewModelScope
import app.callbacks.ViewListenerAdapter
import app.filters.categories.onListItemClicked
import app.filters.categories.onQuickFilterClicked
import app.filters2.AdvancedFilters
import app.home.items.FilterListItem
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment
import kotlinx.coroutines.launch

/**
 * The listener of the categories v1 sheet's category rows (FilterListAdapter's root rows): a tapped
 * category opens its level below the current one.
 */
class CallbackAdapter(val target: CategoryV1FiltersBottomSheetFragment) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(item: FilterListItem.RootListItem<*>) {
        val viewModel = target.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onQuickFilterClicked(item as FilterListItem.RootListItem<AdvancedFilters>)
        }
    }
}

/**
 * The categories v1 sheet's leaf rows (FilterListAdapter's child rows), whose listener is the
 * sheet's [ViewListenerAdapter]: a checkable row flips its check; others ignore the tap.
 */
@Suppress("UNCHECKED_CAST")
operator fun ViewListenerAdapter.invoke(item: FilterListItem.ChildListItem<*>) {
    if (!item.isCheckable) return
    val viewModel = (target as CategoryV1FiltersBottomSheetFragment).viewModel
    viewModel.viewModelScope.launch(viewModel.dispatcher) {
        viewModel.onListItemClicked(item as FilterListItem.ChildListItem<AdvancedFilters>, !item.isChecked)
    }
}

/** The listener of FilterListAdapter's colour and size rows (unset in the categories v1 sheet). */
typealias FilterRowListener = (FilterListItem<*>) -> Unit
