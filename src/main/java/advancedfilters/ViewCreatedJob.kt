/*
 * Seeds the filter view model from the incoming filters. The full list becomes the active filters.
 * Three lists are then split off, each deduplicated by value: pending generic filters (neither
 * category nor local quick), category filters and local quick filters. The pending and quick lists
 * are appended to the view model's collections, everything is pushed into the filter state with
 * the currency symbol, and a ShowFilters event is tracked.
 */
package advancedfilters

import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilters
import app.filters2.isCategory
import app.filters2.isLocalQuickFilter
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.flow.update

class ViewCreatedJob(
    private val viewModel: FilterViewModel,
    private val advancedFilters: List<AdvancedFilters>,
    private val totalBrandFilterCount: Int
) {
    suspend fun run() {
        // Keeps the incoming list whole, with any duplicates.
        viewModel.activeFilters = advancedFilters

        //generating pending filters
        val pendingList = advancedFilters
            .filter {
                val type = it.type
                // distinctBy keeps the first filter for each value, so two filters with value "x"
                // become just the earlier one.
                !(type.isCategory() || type.isLocalQuickFilter())
            }.distinctBy { it.value }

        //converting brand filter
        val brandList = advancedFilters.filter {
            // A filter matching both checks would land in both the brand and quick lists.
            it.type.isCategory()
        }.distinctBy { it.value }

        //converting local quick filter
        val preSelectedQuickFilters = advancedFilters
            .filter {
                it.type.isLocalQuickFilter()
            }.distinctBy { it.value }

        //adding pending filters
        viewModel.pendingFilters.addAll(pendingList)

        viewModel.selectedFilters.addAll(preSelectedQuickFilters)

        //for saving the currency symbol
        val currencySymbol = viewModel.fetchCurrencySymbol()

        // The generic filters are the view model's own list, while the quick filters are a fresh
        // copy. The brand count comes from the constructor, not from brandList.size.
        viewModel.filterState.update { currentState ->
            currentState.copy(
                selectedGenericFilters = viewModel.pendingFilters,
                selectedCategoryFilters = brandList,
                selectedLocalQuickFilters = preSelectedQuickFilters.toMutableList(),
                currencySymbol = currencySymbol,
                selectedBrandsCount = totalBrandFilterCount
            )
        }

        //analytics event
        viewModel.tracker.track(
            AnalyticsEvent.ShowFilters
        )
    }
}
