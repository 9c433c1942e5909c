/*
 * Applies the size choices in the sheet: it reads the checked size rows from the view model state,
 * merges them with the other active filters, logs an analytics event and then emits an apply
 * event. The view model's state, filter options, use case and event flow are all shared with the
 * sheet.
 */
package app.pritato

import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilters
import app.filters2.isSizeCategory
import app.home.items.ListItem
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class ApplyFiltersCollector(private val viewModel: PritaToViewModel) {
    suspend fun collect() {
        val appliedFilters = viewModel.sizeState.value.sizes
            .filter(ListItem.CheckboxListItem<AdvancedFilters>::isChecked)
            .map(ListItem.CheckboxListItem<AdvancedFilters>::data)
        // Drops size-category filters that are not pre-filters, so the checked sizes replace
        // earlier size picks; for example, active [brand A, size M, size S as pre-filter] with L
        // checked gives [L, brand A, size S].
        val allFiltersWithInstockSize =
            appliedFilters + viewModel.filterOptions.activeFilters.filter { !(it.type.isSizeCategory() && !it.preFilter) }
        // Only the checked sizes are reported to analytics, not the merged list.
        viewModel.useCase.track(
            AnalyticsEvent.AppliedFilter(
                type = "instock_size",
                filterType = "quick filter",
                value = appliedFilters.map(AdvancedFilters::value)
            )
        )
        // Emitted after tracking; the child-fragment flag decides which fragment manager receives
        // the result.
        viewModel.sizeEventFlow.emit(
            SizeFilterEvent.ApplyFilters(
                filters = allFiltersWithInstockSize,
                isChildFragment = viewModel.filterOptions.isChildFragment
            )
        )
    }
}
