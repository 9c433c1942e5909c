package com.dalterel.search.fennorex.view.viewmodel


import fennorex.FennoRexEvent
import fennorex.OpenAllBrandsFlagProvider
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow

class FennoRexViewModel(val savedStateHandle: SavedStateHandle, val analyticsTracker: AnalyticsTracker, private val dispatcher: CoroutineDispatcher)
    : ViewModel() {

    /**
     * Read on first access only; later writes to the "brands" key are not seen by this property.
     */
    private val brands by lazy { savedStateHandle.get<String>("brands") }
    val eventChannel = MutableSharedFlow<FennoRexEvent>()
    val eventFlow = eventChannel
    val openAllBrandsFlagProvider: Lazy<Boolean> = lazy(OpenAllBrandsFlagProvider(this))
}
