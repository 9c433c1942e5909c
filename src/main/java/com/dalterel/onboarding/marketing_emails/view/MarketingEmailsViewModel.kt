/*
 * Backs the marketing-emails onboarding screen by holding MarketingEmailsState and ZaltaZoEvent
 * flows and turning each UI callback into a coroutine on the injected dispatcher. onCreate must
 * run first. It records the screen type that Next later passes along. The allow, deny and
 * push-permission handlers forward directly to their suspend functions. The state and event flows
 * are exposed as mutable aliases for those functions and as read-only views for observers.
 */
package com.dalterel.onboarding.marketing_emails.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboarding.ZaltaZoScreenType
import onboarding3.SetZaltaZoPreferenceUseCase
import onboarding3.UpdateMarketingPushUseCase
import app.onboarding.marketingemails.MarketingEmailsState
import app.onboarding.marketingemails.ZaltaZoEvent
import app.onboarding.marketingemails.onCreate as runOnCreate
import app.onboarding.marketingemails.onEmailAllowClicked as runOnEmailAllowClicked
import app.onboarding.marketingemails.onEmailDenyClicked as runOnEmailDenyClicked
import app.onboarding.marketingemails.onNextClicked as runOnNextClicked
import app.onboarding.marketingemails.onPushNotificationResult
import app.util2.StringResolver
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker

@HiltViewModel
class MarketingEmailsViewModel @Inject constructor(
    internal val updateMarketingPreferenceUseCase: SetZaltaZoPreferenceUseCase,
    internal val updateMarketingPushUseCase: UpdateMarketingPushUseCase,
    tracker: CompositeAnalyticsTracker,
    internal val strings: StringResolver,
    internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    internal val analyticsManager: AnalyticsTracker = tracker
    /**
     * Starts with every flag false and an empty title; uiState is this same mutable flow.
     */
    internal val _uiState = MutableStateFlow(MarketingEmailsState(false, false, false, false, ""))
    internal val uiState = _uiState
    internal val uiStateFlow: StateFlow<MarketingEmailsState> = _uiState.asStateFlow()
    /**
     * dialogEvents and eventChannel are both this same flow, so emitting through either reaches
     * the same collectors. With no buffer, an event emitted with no collector is dropped.
     */
    private val _dialogEvents = MutableSharedFlow<ZaltaZoEvent>()
    internal val dialogEvents = _dialogEvents
    internal val eventChannel = _dialogEvents
    internal val dialogEventsFlow: SharedFlow<ZaltaZoEvent> = _dialogEvents.asSharedFlow()

    /** Set by onCreate from the fragment's arguments; Next follows it. */
    private var screenType: ZaltaZoScreenType = ZaltaZoScreenType.NONE

    // Each handler runs its work (in this package's *SuspendLambda files) in the view model's scope.
    fun onCreate(screenType: ZaltaZoScreenType) {
        // Stored before launching so a later onNextClicked sees it. If Next comes before onCreate,
        // NONE is passed.
        this.screenType = screenType
        // Passes the parameter itself, not the field, so this run is unaffected by a later
        // onCreate.
        viewModelScope.launch(ioDispatcher) { runOnCreate(screenType) }
    }

    fun onNextClicked() {
        // screenType is read when the coroutine runs, not at the click, so an onCreate that lands
        // in between changes what is passed.
        viewModelScope.launch(ioDispatcher) { runOnNextClicked(screenType) }
    }

    fun onEmailAllowClicked() {
        // Every handler launches an independent coroutine, so two quick taps can run concurrently.
        viewModelScope.launch(ioDispatcher) { runOnEmailAllowClicked() }
    }

    fun onEmailDenyClicked() {
        viewModelScope.launch(ioDispatcher) { runOnEmailDenyClicked() }
    }

    fun onPushPermissionResult(isGranted: Boolean) {
        // The permission result is forwarded unchanged as isGranted.
        viewModelScope.launch(ioDispatcher) { onPushNotificationResult(isGranted) }
    }
}
