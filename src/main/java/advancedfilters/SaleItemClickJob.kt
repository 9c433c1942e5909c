/*
 * Toggles the sale filter. If no filter of type SALE is selected, the view model's sale filter is
 * added; otherwise the first one found is removed. Either way the state flag is flipped and an
 * analytics event is tracked. Afterwards the quick-filter list, the apply count and the clear-all
 * state are refreshed.
 */
package advancedfilters

import app.analytics.events.AnalyticsEvent
import app.filters2.FilterType
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.flow.update

class SaleItemClickJob(
    private val viewModel: FilterViewModel
) {
    suspend fun run() {
        // Only the first SALE entry is looked at, so a duplicate would take a second click to
        // remove.
        val filter = viewModel.selectedFilters
            .firstOrNull { it.type == FilterType.SALE }
        if (filter == null) {
            viewModel.selectedFilters.add(viewModel.saleFilter)
            viewModel.filterState.update { it.copy(salesIsSelected = true) }
            //analytics for addedFilter
            viewModel.tracker.track(
                AnalyticsEvent.AddedFilter(
                    "sale",
                    "normal"
                )
            )
        } else {
            viewModel.selectedFilters.remove(filter)
            viewModel.filterState.update { it.copy(salesIsSelected = false) }

            //analytics for removed filter
            viewModel.tracker.track(
                AnalyticsEvent.RemovedFilter(
                    "sale",
                    "normal"
                )
            )
        }

        // The state receives the view model's list object itself rather than a copy.
        viewModel.filterState.update {
            it.copy(selectedLocalQuickFilters = viewModel.selectedFilters)
        }

        viewModel.filterState.update {
            // The count comes from visibleFilters, not from selectedFilters.
            it.copy(applyFilterCount = viewModel.visibleFilters.size)
        }

        // Runs last so that clear-all sees the state after both updates above.
        viewModel.updateClearAll()
    }
}
