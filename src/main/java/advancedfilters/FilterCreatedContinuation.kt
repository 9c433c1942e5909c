/*
 * Initialises the filter screen for a destination. It reads the locally selected quick filters to
 * seed the sale, free-shipping and price controls, then writes those into filterState and the view
 * model's price limits. It then loads the list of available filters in a coroutine on the view
 * model's dispatcher, with isLoading set around the use case call. An unavailable or failed result
 * emits an error dialog event with localized strings, while success rebuilds filterState.filters
 * with a selected-item count for each entry.
 */
package advancedfilters

import androidx.lifecycle.viewModelScope
import app.advancedfilters.FilterListResult
import app.filters2.FilterType
import app.filters3.Destination
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun onFilterCreated(viewModel: FilterViewModel, filter: Destination) {
    // These defaults apply when no PRICE quick filter is selected; 1000 also serves as the
    // open-ended top of the range.
    var priceMin = 0
    var priceMax = 1000
    var otherFilterSelectedNew = false
    var salesIsSelected = false
    // The sale toggle is hidden when the screen was opened for the Sales destination itself.
    val showSaleFilter = filter !is Destination.Sales

    viewModel.filterState.value.selectedLocalQuickFilters.forEach {
        when (it.type) {
            FilterType.SALES -> salesIsSelected = true
            // An OTHER quick filter is what sets freeShippingIsSelected below.
            FilterType.OTHER -> otherFilterSelectedNew = true
            FilterType.PRICE -> {
                // The PRICE value is a comma-separated pair, e.g. "50,250" gives priceMin 50 and
                // priceMax 250; a single value such as "50" sets both bounds to 50, and toInt
                // throws on a bound that is not a valid Int.
                val priceList = it.value.trim().split(",")
                priceMin = priceList.first().trim().toInt()
                // An open upper bound falls back to the default maximum
                priceMax = if (priceList.last().trim() != Long.MAX_VALUE.toString())
                    priceList.last().trim().toInt() else 1000
            }
            else -> {}
        }
    }

    // maxPriceUIText adds a trailing plus at the default cap, so 1000 renders as "1000+" while 250
    // renders as "250".
    viewModel.filterState.update {
        it.copy(
            salesIsSelected = salesIsSelected,
            showSaleFilter = showSaleFilter,
            freeShippingIsSelected = otherFilterSelectedNew,
            minPriceSelected = priceMin,
            maxPriceSelected = priceMax,
            maxPriceUIText = if (priceMax == 1000) "$priceMax+" else "$priceMax"
        )
    }

    // The limits mirror the range selected when the screen is created.
    viewModel.minPriceLimit = priceMin
    viewModel.maxPriceLimit = priceMax

    viewModel.viewModelScope.launch(viewModel.dispatcher) {

        viewModel.filterState.update { it.copy(isLoading = true) }

        val filterResult = viewModel.filterUseCase.invoke(
            destination = filter,
            filters = viewModel.visibleFilters
        )

        viewModel.filterState.update { it.copy(isLoading = false) }

        // Only Success changes the filter list, so either error case leaves the previously stored
        // filters in state.
        when (filterResult) {
            FilterListResult.Unavailable -> {
                viewModel.events.emit(
                    AdvancedFilterAction.ShowLoadingErrorDialog(
                        title = viewModel.strings.getString(R.string.dialog_no_internet_title),
                        message = viewModel.strings.getString(R.string.dialog_no_internet_body),
                        retry = viewModel.strings.getString(R.string.dialog_no_internet_retry)
                    )
                )
            }
            FilterListResult.Failure -> {
                viewModel.events.emit(
                    AdvancedFilterAction.ShowLoadingErrorDialog(
                        title = viewModel.strings.getString(R.string.dialog_server_error_title),
                        message = viewModel.strings.getString(R.string.dialog_server_error_body),
                        retry = viewModel.strings.getString(R.string.dialog_server_error_retry)
                    )
                )
            }
            is FilterListResult.Success -> {
                viewModel.filterState.update {
                    val newList = filterResult.filters.map {

                        // count1 uses the category selection size for CATEGORIES and
                        // selectedBrandsCount for DESIGNER, zero otherwise; count2 and count3 add
                        // generic and local selections of the same type but skip CATEGORIES, so a
                        // category row counts only its selected categories.
                        val count1 = (if (FilterType.fromQueryKey(it.value) == FilterType.CATEGORIES)
                            viewModel.filterState.value.selectedCategoryFilters.size else
                            if (FilterType.fromQueryKey(it.value) == FilterType.DESIGNER)
                                viewModel.filterState.value.selectedBrandsCount else 0)

                        val count2 = (if (FilterType.fromQueryKey(it.value) == FilterType.CATEGORIES) 0 else {
                            viewModel.filterState.value.selectedGenericFilters.count { generic ->
                                FilterType.fromQueryKey(it.value) == generic.type
                            }
                        })

                        val count3 = (if (FilterType.fromQueryKey(it.value) == FilterType.CATEGORIES) 0 else {
                            viewModel.filterState.value.selectedLocalQuickFilters.count { local ->
                                FilterType.fromQueryKey(it.value) == local.type
                            }
                        })

                        Filters(
                            filterName = it.label,
                            value = it.value,
                            count = count1 + count2 + count3
                        )
                    }
                    it.copy(filters = newList)
                }
            }
        }
    }
}
