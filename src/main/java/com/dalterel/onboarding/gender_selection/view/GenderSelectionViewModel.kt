/*
 * Holds the gender-selection screen's state and one-shot events and starts the gender choice as a
 * coroutine on the injected dispatcher. The state and event flows are exposed twice: once as
 * internal mutable aliases usable within the module, and once as read-only StateFlow and
 * SharedFlow views of the same objects. The launched work lives in selectGender, which runs in the
 * view model's scope and is cancelled when the view model is cleared.
 */
package com.dalterel.onboarding.gender_selection.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import onboarding.gender.Gender
import onboarding.gender.SetGenderUseCase
import onboarding.genderselection.view.GenderSelectionState
import onboarding.genderselection.view.OnboardingEvent
import onboarding.genderselection.view.selectGender
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util2.StringResolver
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker

@HiltViewModel
class GenderSelectionViewModel @Inject constructor(
    internal val setGenderUseCase: SetGenderUseCase,
    tracker: CompositeAnalyticsTracker,
    internal val strings: StringResolver,
    internal val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    internal val analytics: AnalyticsTracker = tracker
    /**
     * The state starts with its single flag false.
     */
    private val _uiState = MutableStateFlow(GenderSelectionState(false))
    internal val uiState = _uiState
    internal val uiStateFlow: StateFlow<GenderSelectionState> = _uiState.asStateFlow()
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted with no collector is lost.
     */
    private val _dialogEvents = MutableSharedFlow<OnboardingEvent>()
    internal val dialogEvents = _dialogEvents
    internal val dialogEventsFlow: SharedFlow<OnboardingEvent> = _dialogEvents.asSharedFlow()

    /** Sets the chosen gender on the dispatcher; the work is in selectGender. */
    internal fun onGenderSelected(gender: Gender) {
        // Each selection launches its own coroutine, and nothing orders two quick selections
        // against each other.
        viewModelScope.launch(dispatcher) { selectGender(gender) }
    }
}
