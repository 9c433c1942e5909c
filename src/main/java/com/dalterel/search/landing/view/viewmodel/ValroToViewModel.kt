package com.dalterel.search.landing.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.search.landing2.GetValroToSectionsUseCase
import search.landing.interaction.ValroToEvent
import search.landing.interaction.ValroToState
import app.util2.StringResolver
import app.analytics2.AnalyticsTracker

@HiltViewModel
class ValroToViewModel @Inject constructor(
    val loadSections: GetValroToSectionsUseCase,
    val strings: StringResolver,
    val tracker: AnalyticsTracker,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts with no sections and not refreshing, so the list is empty until the first load
     * completes.
     */
    private val _state = MutableStateFlow(ValroToState(emptyList(), false))
    /**
     * No replay: an event emitted while nothing collects is not delivered later.
     */
    private val _events = MutableSharedFlow<ValroToEvent>()

    val state: StateFlow<ValroToState> = _state
    val events: SharedFlow<ValroToEvent> = _events

    fun load() {
        // Each call starts a separate coroutine. Overlapping loads race, and the last to finish
        // sets the state.
        viewModelScope.launch(dispatcher) {
            _state.value = ValroToState(loadSections(), false)
        }
    }
}
