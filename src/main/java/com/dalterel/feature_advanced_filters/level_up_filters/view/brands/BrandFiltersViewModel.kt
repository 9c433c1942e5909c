/*
 * Holds the brand filter sheet's state as a StateFlow and its one-off results as a SharedFlow.
 * updateBrands recomputes the counter and the clear-button state from the current options.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.brands

import app.advancedfilters.AdvancedFiltersUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.CompositeAnalyticsTracker
import app.util2.StringResolver
import app.filters.ui.BrandFilterState
import app.filters.ui.BrandArgsProvider
import app.filters.ui.FilterResult
import app.filters.ui.FilterOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class BrandFiltersViewModel(
    val repository: CompositeAnalyticsTracker,
    val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * BrandArgsProvider serves as the lazy initializer, so the brands are computed on first access
     * and then reused.
     */
    val brands by lazy(BrandArgsProvider(this))

    val stateFlow = MutableStateFlow(BrandFilterState(emptyList(), "", false, null))
    /**
     * With no replay or buffer, emit suspends until collectors take the value, and a value emitted
     * with no collector is lost.
     */
    internal val eventFlow = MutableSharedFlow<FilterResult>()

    val state: StateFlow<BrandFilterState> = stateFlow
    internal val events: SharedFlow<FilterResult> = eventFlow

    fun updateBrands(title: String, brand: List<FilterOption>) {
        // Only checked Brand options count: for three options with two checked brands, the label
        // is "2" and clear is enabled; with none checked, the label is null and clear is disabled.
        val selectedCount = brand.count { it is FilterOption.Brand && it.isChecked }
        val isSelected = selectedCount > 0

        // copy keeps every field not named here.
        stateFlow.value = stateFlow.value.copy(
            title = title,
            counterLabel = if (isSelected) selectedCount.toString() else null,
            brands = brand,
            isClearButtonEnabled = isSelected,
        )
    }
}
