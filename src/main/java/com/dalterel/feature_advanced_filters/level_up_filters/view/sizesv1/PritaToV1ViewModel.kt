/*
 * Loads the size values for the filter sheet from AdvancedFiltersUseCase and publishes them to the
 * screen in one of two ways: as a UiState in a StateFlow, or as a Dismiss event in a SharedFlow
 * when loading fails. The launch arguments come lazily from filterData, and their active filters
 * decide both what is requested and which sizes start checked. getSizeFilterOptions builds the
 * size items and hands them to updateState, which works out the counter and the clear button from
 * how many items are checked.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.advancedfilters.AdvancedFiltersResult
import app.advancedfilters.AdvancedFiltersUseCase
import app.advancedfilters.FilterUseCase
import app.analytics2.AnalyticsTracker
import app.filter.navigation.PritaToV1Navigator.PritaToV1Args
import app.filters2.AdvancedFilters
import app.filters2.isSizeCategory
import app.filters2.toFilterModel
import app.home.items.FilterListItem
import app.pritato.SizeFilterEvent
import app.util2.StringResolver
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import pritato.ArgsProvider

/**
 * The size sheet of the new filter UI: the sizes of the feed's size kind as a grid, the checked
 * ones counted in the header. The pritato package holds its launch, clear, apply, cancel and back.
 */
class PritaToV1ViewModel(
    val resources: AnalyticsTracker,
    private val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val filterUseCase: FilterUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Immutable screen state. updateState changes only title, sizes, isClearButtonEnabled and
     * counterLabel by copy, so emptyStateLabel, showSelectCategoryButton and shouldShowBackButton
     * keep the values set in stateFlow's initial state.
     */
    data class UiState(
        val title: String,
        val sizes: List<FilterListItem.SizeListItem<AdvancedFilters>>,
        val isClearButtonEnabled: Boolean,
        val counterLabel: String?,
        val emptyStateLabel: String?,
        val showSelectCategoryButton: Boolean,
        val shouldShowBackButton: Boolean,
    )

    /**
     * Declared above stateFlow because stateFlow's initializer reads fromSizeSelection from it.
     * Kotlin runs property initializers in declaration order, so this delegate must exist first.
     */
    val filterData: PritaToV1Args by lazy(ArgsProvider(this))

    /**
     * Starts with no title and no sizes until getSizeFilterOptions succeeds; only
     * shouldShowBackButton is taken from the arguments here.
     */
    val stateFlow = MutableStateFlow(
        UiState(
            title = "", sizes = emptyList(), isClearButtonEnabled = false, counterLabel = null, emptyStateLabel = null,
            showSelectCategoryButton = false, shouldShowBackButton = filterData.fromSizeSelection,
        )
    )
    /**
     * Created with no replay and no buffer, so emit suspends until current subscribers take the
     * event, and an event sent while none are subscribed is not kept.
     */
    val eventFlow = MutableSharedFlow<SizeFilterEvent>()

    /**
     * Exposes the same mutable flow object, not a read-only copy.
     */
    val uiState = stateFlow
    val uiEvents = eventFlow

    /** Lists the values of the size kind [query], those of the active sizes checked. */
    suspend fun getSizeFilterOptions(query: String) {
        val filters = filterData.activeFilters
        // Sends every active filter except the size-category ones, so the request does not depend
        // on which sizes are already chosen.
        when (val result = advancedFiltersUseCase(query, filterData.filterViewType, filters.filter { !it.type.isSizeCategory() })) {
            is AdvancedFiltersResult.Success -> {
                // Pre-filters are left out, so a size applied as a pre-filter shows unchecked and
                // is not counted. For example, active sizes M and L with a result of S, M, L, XL
                // give M and L checked and a counter of "2".
                val active = filters.filter { !it.preFilter && it.type.isSizeCategory() }
                updateState(
                    newTitle = strings.getString(R.string.size_filters_title),
                    sizes = result.advancedFilters.map { it.toFilterModel() }.map { size ->
                        FilterListItem.SizeListItem(size.label, size, active.any { it.value == size.value }, isCheckable = true)
                    },
                )
            }
            // Both non-success results leave the state unchanged and ask the screen to close.
            AdvancedFiltersResult.Unavailable, AdvancedFiltersResult.Failure -> eventFlow.emit(SizeFilterEvent.Dismiss)
        }
    }

    /** Replaces the title and sizes; the counter and clear button follow the checked sizes. */
    fun updateState(newTitle: String, sizes: List<FilterListItem.SizeListItem<AdvancedFilters>>) {
        // For example, three checked items give counterLabel "3" and an enabled clear button; none
        // give a null label and a disabled button.
        val checked = sizes.count { it.isChecked }
        stateFlow.value = stateFlow.value.copy(
            title = newTitle,
            sizes = sizes,
            isClearButtonEnabled = checked > 0,
            counterLabel = if (checked > 0) "$checked" else null,
        )
    }
}
