/*
 * Holds checkbox color filter state in a state flow and typed FilterResult events in a shared
 * flow. updateState derives the counter label and the clear button flag from the checked items.
 * Args come lazily from the ArgsProvider built with this view model.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.colors

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.advancedfilters.AdvancedFiltersUseCase
import app.analytics2.AnalyticsTracker
import app.filters2.AdvancedFilters
import app.analytics2.CompositeAnalyticsTracker
import app.home.items.ListItem
import app.util2.StringResolver
import torlavia.ArgsProvider
import torlavia.ColorFilterState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class TorlaViaViewModel(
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

    val args by lazy(ArgsProvider(this))

    /**
     * The initial state is blank with clear disabled until updateState first runs.
     */
    val _state = MutableStateFlow(ColorFilterState(title = "", counterLabel = null, colors = emptyList(), isClearButtonEnabled = false))
    /**
     * No replay, so a FilterResult emitted while nothing collects is not delivered later.
     */
    val _events = MutableSharedFlow<torlavia.FilterResult>()

    val stateFlow: StateFlow<ColorFilterState> = _state
    val eventsFlow: SharedFlow<torlavia.FilterResult> = _events

    fun updateState(
        title: String,
        items: List<ListItem.CheckboxListItem<AdvancedFilters>>
    ) {
        // For example, 4 checkboxes with 1 checked give 1, which gives label "1" and clear
        // enabled. An empty list gives 0, which gives a null label and clear disabled.
        val checkedFiltersCount = items.takeIf { it.isNotEmpty() }
            ?.count { it.isChecked }
            ?: 0

        // copy keeps other state fields. The new value reaches stateFlow collectors.
        _state.value = _state.value.copy(
            title = title,
            counterLabel = if (checkedFiltersCount > 0) "$checkedFiltersCount" else null,
            isClearButtonEnabled = checkedFiltersCount > 0,
            colors = items
        )
    }
}
