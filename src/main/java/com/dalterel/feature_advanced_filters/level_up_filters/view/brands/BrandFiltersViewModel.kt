package com.dalterel.feature_advanced_filters.level_up_filters.view.brands

import app.advancedfilters.AdvancedFiltersUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import appstrings.AppStrings
import app.filters.ui.BrandFilterState
import brandfilters.BrandFiltersArgsInitializer
import app.filters.ui.FilterOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import managers.CoroutinesManager

class BrandFiltersViewModel(
    private val coroutinesManager: CoroutinesManager,
    val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val strings: AppStrings,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Brands are read lazily on first access, not when the model is built.
     */
    private val brands by lazy(BrandFiltersArgsInitializer(this))

    /**
     * Starts with an empty title, no counter, no options and the clear action hidden.
     */
    private val _state = MutableStateFlow(BrandFilterState("", null, emptyList(), false))
    private val _events = MutableSharedFlow<Any>()

    val state: StateFlow<BrandFilterState> = _state
    val events: SharedFlow<Any> = _events

    fun updateBrands(sectionTitle: String, options: ArrayList<FilterOption>) {
        // Only checked Brand options count. Other option types are ignored.
        val selectedCount = options.count { it is FilterOption.Brand && it.isChecked }
        val isSelected = selectedCount > 0

        // For example, 3 checked brands give counter "3" and a visible clear action. None gives a
        // null counter and a hidden clear action.
        _state.value = _state.value.copy(
            title = sectionTitle,
            sectionCounter = if (isSelected) selectedCount.toString() else null,
            options = options,
            isClearVisible = isSelected,
        )
    }
}
