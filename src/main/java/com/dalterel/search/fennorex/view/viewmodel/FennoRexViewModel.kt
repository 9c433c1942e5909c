/*
 * Backs a screen from a SavedStateHandle, sending one-off events through eventChannel, which is
 * exposed again as eventFlow. Start-up work is handed to OnViewCreated on the injected dispatcher.
 */
package com.dalterel.search.fennorex.view.viewmodel


import fennorex.FennoRexEvent
import fennorex.OpenAllBrandsFlagProvider
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fennorex.OnViewCreated
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow

class FennoRexViewModel(val savedStateHandle: SavedStateHandle, val analyticsTracker: AnalyticsTracker, val dispatcher: CoroutineDispatcher)
    : ViewModel() {

    /**
     * Read from saved state on first use; it is null if no "brands" entry exists.
     */
    private val brands by lazy { savedStateHandle.get<String>("brands") }
    val eventChannel = MutableSharedFlow<FennoRexEvent>()
    val eventFlow = eventChannel
    /**
     * The provider is invoked at most once, on the first read of the value.
     */
    val openAllBrandsFlagProvider: Lazy<Boolean> = lazy(OpenAllBrandsFlagProvider(this))

    /** The screen is shown: tracks it, and turns to all designers when the screen was opened for them. */
    fun onViewCreated() {
        viewModelScope.launch(dispatcher) { OnViewCreated(this@FennoRexViewModel)() }
    }
}
