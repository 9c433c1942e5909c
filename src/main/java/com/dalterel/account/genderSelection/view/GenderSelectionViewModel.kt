/*
 * Holds the gender screen's state and one-shot events. On creation it reads the saved gender once
 * on the given dispatcher and writes it into the state, replacing the UNKNOWN the state starts
 * with.
 */
package com.dalterel.account.genderSelection.view

import account.gender.GenderResult
import account.gender.GetGenderUseCase
import account.gender.SetGenderUseCase
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.gender.Event
import app.account.gender.GenderSelectionState
import app.analytics2.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The account's gender screen: shows the profile's gender, and OnGenderSelectedCoroutine saves a
 * new one through [setGenderUseCase].
 */
class GenderSelectionViewModel(
    val context: Context,
    val setGenderUseCase: SetGenderUseCase,
    private val getGenderUseCase: GetGenderUseCase,
    val analytics: AnalyticsTracker,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts with loading off and UNKNOWN selected, which is what the view sees until
     * getGenderUseCase returns.
     */
    val screenState = MutableStateFlow(GenderSelectionState(loading = false, selected = GenderResult.UNKNOWN))
    /**
     * One buffer slot lets a single event be emitted while no collector is ready.
     */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch(dispatcher) {
            // copy reads the state at the moment of writing, so a loading flag set in the meantime
            // is kept and only selected changes.
            screenState.value = screenState.value.copy(selected = getGenderUseCase())
        }
    }
}
