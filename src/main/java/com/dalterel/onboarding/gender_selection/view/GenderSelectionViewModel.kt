package com.dalterel.onboarding.gender_selection.view

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import onboarding.gender.SetGenderUseCase
import onboarding.genderselection.view.GenderSelectionState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.StringResolver
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker

@HiltViewModel
class GenderSelectionViewModel @Inject constructor(
    private val setGender: SetGenderUseCase,
    tracker: CompositeAnalyticsTracker,
    internal val strings: StringResolver,
    internal val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Exposes the composite tracker under the AnalyticsTracker type.
     */
    internal val tracker: AnalyticsTracker = tracker
    /**
     * uiState is this same mutable flow, so code in the module can also set it.
     */
    private val _uiState = MutableStateFlow(GenderSelectionState(false))
    internal val uiState = _uiState
    /**
     * No replay: an event emitted while nothing collects is not kept for later collectors.
     */
    private val _dialogEvents = MutableSharedFlow<Any>()
    internal val dialogEvents = _dialogEvents
}
