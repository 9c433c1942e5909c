/*
 * Holds the advanced filter state in a state flow and one-off screen actions in a shared flow. It
 * forwards each screen call to a function from advancedfilters, and most of these calls are
 * launched in viewModelScope on the injected dispatcher. The pending and selected lists,
 * activeFilters and the price limits are public working state that those functions read and
 * change. updateClearAll decides what the apply button does, and filtersApplied carries that
 * decision from one press to the next.
 */
package com.dalterel.feature_advanced_filters.view

import androidx.lifecycle.ViewModel
import com.dalterel.lystapp.R
import advancedfilters.AdvancedFilterAction
import advancedfilters.FilterState
import advancedfilters.SaleItemClickJob
import advancedfilters.advancedCategoryClick
import advancedfilters.onLoadAdvancedCategoryFilters
import advancedfilters.loadGenericFilters as loadGenericFiltersFor
import advancedfilters.changePriceRange
import advancedfilters.clearFilters
import advancedfilters.onFilterApplied
import advancedfilters.onFilterCreated
import advancedfilters.onFreeShippingClicked
import app.feed.listeners.QuickFilterAction
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.filters3.Destination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import fensalor.config.FeatureFlagQuery
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.advancedfilters.AdvancedFiltersUseCase
import app.advancedfilters.CurrencyResult
import app.advancedfilters.CurrencyUseCase
import app.advancedfilters.FilterUseCase
import app.util2.StringResolver

class FilterViewModel(
    tracker: AnalyticsTracker,
    val filterUseCase: FilterUseCase,
    val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val strings: StringResolver,
    private val currencyUseCase: CurrencyUseCase,
    val fensalorConfiguration: FeatureFlagQuery,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    val tracker: AnalyticsTracker = tracker
    val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * Positional defaults; what each value means depends on FilterState's parameter order.
     */
    val filterState = MutableStateFlow(
        FilterState(
            emptyList(),
            mutableListOf(),
            mutableListOf(),
            emptyList(),
            emptyList(),
            mutableListOf(),
            0,
            false,
            false,
            true,
            false,
            0,
            1000,
            "",
            "",
            0
        )
    )
    val filterStateFlow = filterState
    val events = MutableSharedFlow<AdvancedFilterAction>()
    val eventFlow = events
    /**
     * Fixed filter objects for the sale and free shipping toggles, both marked with the apply
     * quick action.
     */
    val saleFilter = AdvancedFilters(
        1,
        "true",
        true,
        true,
        FilterType.SALE,
        "Sale",
        false,
        QuickFilterAction.ApplyAction,
        emptyList()
    )
    val freeShippingFilter = AdvancedFilters(
        1,
        "true",
        true,
        true,
        FilterType.FREE_SHIPPING,
        "Free shipping",
        false,
        QuickFilterAction.ApplyAction,
        emptyList()
    )
    val pendingFilters = ArrayList<AdvancedFilters>()
    val selectedFilters = ArrayList<AdvancedFilters>()
    var activeFilters: List<AdvancedFilters> = listOf()
    private var filtersApplied = false
    var maxPriceLimit = 1000
    var minPriceLimit = 0
    /**
     * Rebuilt on every read as a new list of generic, then category, then local quick filters,
     * leaving out pre-filters.
     */
    val visibleFilters: ArrayList<AdvancedFilters>
        get() {
            return ArrayList(
                (filterState.value.selectedGenericFilters +
                        filterState.value.selectedCategoryFilters +
                        filterState.value.selectedLocalQuickFilters)
                    .filter { !it.preFilter }
            )
        }

    /**
     * Any result other than Success gives an empty symbol instead of an error.
     */
    suspend fun fetchCurrencySymbol(): String {
        val currencyResult = currencyUseCase()
        return (
            if (currencyResult is CurrencyResult.Success)
                currencyResult.currencySymbol
            else
                ""
            )
    }

    // The screen's calls; each hands on to the advancedfilters function that does the work.
    fun onInitialType(type: Destination) = onFilterCreated(this, type)

    /**
     * Launched on the dispatcher, so the call returns before the click is handled.
     */
    fun onFilterClicked(filter: String) {
        viewModelScope.launch(dispatcher) { advancedfilters.onFilterClicked(filter, this@FilterViewModel) }
    }

    fun onFreeShippingChanged() {
        viewModelScope.launch(dispatcher) { onFreeShippingClicked(this@FilterViewModel) }
    }

    fun onSaleChanged() {
        viewModelScope.launch(dispatcher) { SaleItemClickJob(this@FilterViewModel).run() }
    }

    /** While the thumbs move: only the shown range follows. */
    fun onPriceRangeChanging(rangeMin: Int, rangeMax: Int) {
        viewModelScope.launch(dispatcher) { advancedfilters.PriceRangeChangingJob(this@FilterViewModel, rangeMin, rangeMax).run() }
    }

    /**
     * Unlike onPriceRangeChanging, this applies the final range once the thumbs are released.
     */
    fun onPriceRangeChanged(rangeMin: Int, rangeMax: Int) {
        viewModelScope.launch(dispatcher) { changePriceRange(rangeMin, rangeMax) }
    }

    /** Back from the filter list closes the screen with the filters chosen so far. */
    fun onBackPressed() {
        viewModelScope.launch(dispatcher) { onFilterApplied(this@FilterViewModel) }
    }

    /**
     * These two run directly on the caller and are not launched.
     */
    fun onResetPressed() = clearFilters()

    fun onCategoryClicked(position: Int, filter: AdvancedFilters) = advancedCategoryClick(position, filter)

    /** The generic filter screen opens: its values load on the view model's dispatcher. */
    fun loadGenericFilters(halId: String, destination: Destination) {
        viewModelScope.launch(dispatcher) { loadGenericFiltersFor(halId, destination) }
    }

    /**
     * Suspends in the caller's scope instead of launching in viewModelScope.
     */
    suspend fun loadFilters(productType: String, destination: Destination) =
        onLoadAdvancedCategoryFilters(this, productType, destination)

    /**
     * With no active filters or a nonzero apply count, the first press navigates back and sets
     * filtersApplied. A later press with the count at 0 clears the flag and applies the filters. A
     * press with a nonzero count and the flag set does nothing.
     */
    suspend fun updateClearAll() {
        when {
            // With a nonzero count, 2 presses give NavigateBack and then nothing, because the flag
            // stays true.
            activeFilters.isEmpty() || (filterState.value.applyFilterCount != 0) -> {
                when {
                    ((filterState.value.applyFilterCount == 0)) && filtersApplied -> {
                        filtersApplied = false
                        events.emit(AdvancedFilterAction.ApplyFilters)
                    }
                    !filtersApplied -> {
                        filtersApplied = true
                        events.emit(AdvancedFilterAction.NavigateBack)
                    }
                }
            }
            else -> {
                // Active filters exist and the count is 0: the button shows the clear-all label,
                // then the screen navigates back once. Later presses only reset the label.
                events.emit(AdvancedFilterAction.ApplyClearStateToButton(strings.getString(R.string.advanced_filter_applied_clear_all)))
                if (!filtersApplied) {
                    filtersApplied = true
                    events.emit(AdvancedFilterAction.NavigateBack)
                }
            }
        }
    }
}
