package torlavia

import app.advancedfilters.AdvancedFiltersResult
import app.filter.navigation.TorlaViaV1Navigation.TorlaViaArgs as TorlaViaV1Args
import app.filters2.AdvancedFilters
import app.home.items.FilterListItem
import app.filters2.isColor
import app.filters2.toFilterModel
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel
import com.dalterel.lystapp.R

suspend fun ColorV1FiltersViewModel.launchColorV1Filters() {
    // The cast throws ClassCastException if the loaded args are not TorlaViaV1Args.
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
                // A row starts checked when any active filter has the same value.
                FilterListItem.ColorListItem(
                    imageResource = getColorResource(it.value),
                    data = it,
                    label = it.label,
                    isChecked = activeTorlaVia.any { filter -> filter.value == it.value },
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
            _events.emit(FilterResultV2.DismissV2)
        }
    }
}

/**
 * The returned Int may be a color or a drawable resource. Matching is case-sensitive, so "Black"
 * falls to the else branch, R.color.white.
 */
private fun getColorResource(value: String): Int {
    return when(value) {
        "black" -> R.color.filter_black
        "blue" -> R.color.filter_blue
        "brown" -> R.color.filter_brown
        "gray" -> R.color.filter_gray
        "green" -> R.color.filter_green
        "metallic" -> R.drawable.metallic_filter_color
        "multicolor" -> R.drawable.multicolor_filter_color
        "natural" -> R.color.filter_natural
        "orange" -> R.color.filter_orange
        "pink" -> R.color.filter_pink
        "purple" -> R.color.filter_purple
        "red" -> R.color.filter_red
        "white" -> R.color.filter_white
        "yellow" -> R.color.filter_yellow
        else -> R.color.white
    }
}
