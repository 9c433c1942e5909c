/*
 * Loads the size options for the size filter sheet and marks the sizes that are already active. It
 * keeps the checked count, clear button and counter label in step with the list.
 * getSizeFilterOptions queries AdvancedFiltersUseCase without the active size filters, then passes
 * the resulting list to updateSizes. It emits Dismiss instead when no result is available. The
 * fragment sends every change to the list through updateSizes.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.sizes

import app.advancedfilters.AdvancedFiltersResult
import app.advancedfilters.AdvancedFiltersUseCase
import app.advancedfilters.FilterUseCase
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filters2.isSizeCategory
import com.dalterel.lystapp.R
import app.home.items.ListItem
import app.filters2.AdvancedFilters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.filters2.toFilterModel
import app.pritato.FilterArgsProvider
import app.filter.navigation.PritaToNavigator
import app.filter.navigation.PritaToNavigator.PritaToArgs
import app.pritato.SizeFilterEvent
import app.pritato.SizeFilterState
import app.util2.StringResolver

class PritaToViewModel(
    val useCase: AnalyticsTracker,
    private val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val filterUseCase: FilterUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * This must stay above sizeState. Properties are initialised in order, and sizeState reads
     * fromSizeSelection through this lazy delegate.
     */
    val filterOptions: PritaToArgs by lazy(FilterArgsProvider(this))

    val sizeState: MutableStateFlow<SizeFilterState> =
        MutableStateFlow(
            value =
                SizeFilterState(
                    title = "",
                    sizes = emptyList(),
                    isClearButtonEnabled = false,
                    counterLabel = null,
                    emptyStateLabel = null,
                    showSelectCategoryButton = false,
                    shouldShowBackButton = filterOptions.fromSizeSelection
                )
        )
    /**
     * With no replay or buffer, an emit with no active collector delivers nothing. A Dismiss sent
     * before the sheet starts collecting is lost.
     */
    val sizeEventFlow = MutableSharedFlow<SizeFilterEvent>()

    val sizeStateFlow = sizeState
    val sizeEvents = sizeEventFlow

    /**
     * newSearch is passed as the query. On success the title and list are replaced, and the other
     * state fields are left as they are.
     */
    suspend fun getSizeFilterOptions(newSearch: String) {
        val options = filterOptions

        // The request leaves out active filters whose type passes isSizeCategory().
        when (
            val result =
                advancedFiltersUseCase(
                    query = newSearch,
                    destination = options.filterViewType,
                    filters = options.activeFilters.filter { !it.type.isSizeCategory() }
                )
        ) {
            is AdvancedFiltersResult.Success -> {
                // Pre-selection uses active non-preFilter entries whose type passes isSizeCategory(),
                // deduplicated by value. A size is checked when any of them has its value.
                val pritaTo =
                    filterOptions
                        .activeFilters
                        .filter { !it.preFilter }
                        .filter { it.type.isSizeCategory() }
                        .distinctBy { it.value }

                // For example, if an active non-preFilter size filter has the value "M", the
                // returned size with value "M" starts checked and the others start unchecked.
                val sizes =
                    result.advancedFilters.map { filter -> filter.toFilterModel() }.map { size ->
                        ListItem.CheckboxListItem(
                            label = size.label,
                            data = size,
                            isChecked = pritaTo.any {
                                it.value == size.value
                            },
                            isCheckable = true
                        )
                    }

                updateSizes(
                    title = strings.getString(R.string.size_filters_title),
                    sizes = sizes
                )
            }

            // No list is shown in these cases. The sheet is asked to close, and the state is left
            // unchanged.
            AdvancedFiltersResult.Unavailable,
            AdvancedFiltersResult.Failure -> {
                sizeEventFlow.emit(SizeFilterEvent.Dismiss)
            }
        }
    }

    /**
     * The counter is derived from the list passed in. Three checked sizes give "3" with the clear
     * button enabled, and none give null with it disabled. Fields other than title, sizes and
     * these two are kept from the current state.
     */
    fun updateSizes(
        title: String,
        sizes: List<ListItem.CheckboxListItem<AdvancedFilters>>
    ) {
        val checkedItemCount = sizes.count { it.isChecked }
        val isEnabled = checkedItemCount > 0

        sizeState.value = sizeState.value.copy(
            title = title,
            sizes = sizes,
            isClearButtonEnabled = isEnabled,
            counterLabel = if (isEnabled) "$checkedItemCount" else null
        )
    }
}
