/*
 * Logs the quick size filter being applied, then emits an ApplyFilters event with the checked
 * sizes merged into the other active filters.
 */
package pritato

import app.analytics.events.AnalyticsEvent
import app.pritato.SizeFilterEvent
import app.filters2.isSizeCategory
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel

class ApplyFiltersCoroutine(
    private val model: PritaToV1ViewModel,
) {

    suspend fun run() {
        val selectedFilters = model.stateFlow.value.sizes.filter { sizeListItem ->
            sizeListItem.isChecked
        }.map { sizeListItem ->
            sizeListItem.data
        }

        // Size-category options are dropped unless preFilter is true, so the checked sizes replace
        // them; other active filters pass through and follow the checked sizes in the list.
        val filtersToLog = selectedFilters + model.filterData.activeFilters.filter { option ->
            !(option.type.isSizeCategory() && !option.preFilter)
        }

        // Analytics gets only the checked sizes' values.
        model.resources.track(
            AnalyticsEvent.AppliedFilter(
                type = "instock_size",
                filterType = "quick filter",
                value = selectedFilters.map { selectedFilter ->
                    selectedFilter.value
                },
            )
        )

        model.eventFlow.emit(
            value = SizeFilterEvent.ApplyFilters(
                filters = filtersToLog,
                isChildFragment = model.filterData.isChildFragment,
            ),
        )
    }
}
