/*
 * Toggles the free-shipping quick filter. If any FREE_SHIPPING entries are in selectedFilters they
 * are all removed, otherwise the view model's freeShippingFilter is added; each branch also sets
 * the flag in filterState and tracks an analytics add or remove event. Afterwards the local quick
 * filters, apply count and clear-all state are refreshed from the mutated list.
 */
package advancedfilters

import app.analytics.events.AnalyticsEvent
import app.filters2.FilterType
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.flow.update

suspend fun onFreeShippingClicked(viewModel: FilterViewModel) {

    val selectedFreeShippingFilter =
        viewModel.selectedFilters.filter { it.type == FilterType.FREE_SHIPPING }

    if(selectedFreeShippingFilter.isNotEmpty()) {

        viewModel.selectedFilters.removeAll(selectedFreeShippingFilter)

        // freeShippingIsSelected mirrors whether free shipping is now selected.
        viewModel.filterState.update { it.copy(freeShippingIsSelected = false) }

        viewModel.tracker.track(
            AnalyticsEvent.RemovedFilter(
                "free_shipping",
                "normal"
            )
        )
    } else {
        viewModel.selectedFilters.add(viewModel.freeShippingFilter)

        viewModel.filterState.update { it.copy(freeShippingIsSelected = true) }

        viewModel.tracker.track(
            AnalyticsEvent.AddedFilter(
                "free_shipping",
                "normal"
            )
        )
    }

    // These refreshes must run after the list mutation so that state reflects the toggle just
    // made.
    viewModel.filterState.update { it.copy(selectedLocalQuickFilters = viewModel.selectedFilters) }
    viewModel.filterState.update { it.copy(applyFilterCount = viewModel.visibleFilters.count()) }
    viewModel.updateClearAll()
}
