package torlavia

import app.advancedfilters.AdvancedFiltersResult
import app.filter.navigation.TorlaViaNavigation.TorlaViaArgs
import app.filters2.AdvancedFilters
import app.home.items.ListItem
import app.filters2.isColor
import app.filters2.toFilterModel
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel
import com.dalterel.lystapp.R

suspend fun TorlaViaViewModel.launchTorlaVia() {

    // The cast throws ClassCastException if the loaded args are not TorlaViaArgs.
    val args = this.args

    val colorList: List<AdvancedFilters> = args.activeFilters.filter { !it.preFilter }
    // Pre-filters and entries that are not colors are dropped, and distinctBy keeps only
    // the first entry for each value.
    val activeTorlaVia = colorList.filter { it.type.isColor() }.distinctBy { x -> x.value }
    // Fetch the available color filters
    val result = advancedFiltersUseCase("color", args.filterViewType, listOf())
    when (result) {
        is AdvancedFiltersResult.Success -> {
            val colorFilterList = result.advancedFilters.map { it.toFilterModel() }
            // Map the filters to the list items to show
            val response = colorFilterList.map {
                // A row starts checked when any active filter has the same value; labels are not
                // compared.
                ListItem.CheckboxListItem(
                    label = it.label,
                    data = it,
                    isChecked = activeTorlaVia.any { filter -> filter.value == it.value },
                    isCheckable = true
                )
            }

            // Update the view with the items
            updateState(
                title = strings.getString(R.string.color_filters_title),
                items = response
            )

        }
        // Both Failure and Unavailable dismiss the view instead of showing an empty list.
        AdvancedFiltersResult.Failure, AdvancedFiltersResult.Unavailable -> {
            _events.emit(FilterResult.Dismiss)
        }
    }
}
