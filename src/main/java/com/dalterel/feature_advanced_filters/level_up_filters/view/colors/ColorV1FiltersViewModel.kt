/*
 * Keeps the color filter screen's state in a state flow and offers a shared flow for events of any
 * type. Callers pass a title and color items to updateState, which works out the checked counter
 * and the clear button flag from those items. Args are computed on first access by the
 * ColorV1FiltersArgsLoader built with this view model.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.colors

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.advancedfilters.AdvancedFiltersUseCase
import app.analytics2.AnalyticsTracker
import app.filters2.AdvancedFilters
import app.analytics2.CompositeAnalyticsTracker
import app.home.items.FilterListItem
import app.util2.StringResolver
import torlavia.ColorFilterV1State
import torlavia.ColorV1FiltersArgsLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ColorV1FiltersViewModel(
    resources: CompositeAnalyticsTracker,
    advancedFiltersUseCase: AdvancedFiltersUseCase,
    strings: StringResolver,
    savedStateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
    ) : ViewModel() {
    val analyticsTracker: AnalyticsTracker = resources
    val advancedFiltersUseCase: AdvancedFiltersUseCase = advancedFiltersUseCase
    val strings: StringResolver = strings
    val savedStateHandle: SavedStateHandle = savedStateHandle
    val dispatcher: CoroutineDispatcher = dispatcher

    val args by lazy(ColorV1FiltersArgsLoader(this))

    /**
     * Starts with an empty title, no counter, no colors and clear disabled until the first
     * updateState call.
     */
    val _state = MutableStateFlow(ColorFilterV1State(title = "", counterLabel = null, colors = emptyList(), isClearButtonEnabled = false))
    val _events = MutableSharedFlow<Any>()

    val stateFlow: StateFlow<ColorFilterV1State> = _state
    val eventsFlow: SharedFlow<Any> = _events

    fun updateState(
        title: String,
        items: List<FilterListItem.ColorListItem<AdvancedFilters>>
    ) {
        // An empty list gives 0. For example, 3 items with 2 checked give 2, so the label is "2"
        // and clear is enabled. With none checked the label is null and clear is disabled.
        val checkedFiltersCount = items.takeIf { it.isNotEmpty() }
            ?.count { it.isChecked }
            ?: 0

        // copy keeps any state fields not set here, and assigning value notifies collectors of
        // stateFlow.
        _state.value = _state.value.copy(
            title = title,
            counterLabel = if (checkedFiltersCount > 0) "$checkedFiltersCount" else null,
            isClearButtonEnabled = checkedFiltersCount > 0,
            colors = items
        )
    }
}
