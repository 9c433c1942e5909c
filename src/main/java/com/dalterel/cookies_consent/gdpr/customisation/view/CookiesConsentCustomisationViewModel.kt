/*
 * Holds the cookie customisation screen's state and events, and starts one coroutine per UI
 * action. Each on* method launches its handler object in viewModelScope on the injected dispatcher
 * and passes this view model as the handler's first argument. The state starts with all three
 * toggles off and the footer shown. savePreferences reads that state and writes the three flags
 * through the save use case.
 */
package com.dalterel.cookies_consent.gdpr.customisation.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.consent.customisation.CookiesConsentCustomisationEvent
import app.consent.customisation.CookiesConsentCustomisationState
import app.consent.customisation.OnAdvertisingToggledCoroutine
import app.consent.customisation.OnCloseClickedCoroutine
import app.consent.customisation.OnPerformanceToggledCoroutine
import app.consent.customisation.OnSaveClickedCoroutine
import app.consent.customisation.OnSiteCustomisationToggledCoroutine
import app.consent.customisation.OnViewCreatedCoroutine
import app.cookies.consent.GetCookiesConsentCustomisationUseCase
import app.legal.SdkPermissionsManager
import consent2.ConsentResult
import consent2.SaveCookiesConsentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The three GDPR cookie toggles. The toggle and click handlers live in the On*Coroutine classes of
 * app.consent.customisation; this class holds the state they change and saves it.
 */
class CookiesConsentCustomisationViewModel(
    val tracker: AnalyticsTracker,
    val getCookiesConsent: GetCookiesConsentCustomisationUseCase,
    private val saveCookiesConsent: SaveCookiesConsentUseCase,
    val sdkPermissionsManager: SdkPermissionsManager,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starting state before any handler runs: every consent is off and the footer is visible, so a
     * save with no toggle changed stores three false values.
     */
    internal val mutableState = MutableStateFlow(
        CookiesConsentCustomisationState(
            siteCustomisation = false,
            performance = false,
            advertising = false,
            showFooter = true,
        )
    )
    /**
     * Read-only view of the same flow for observers; all writes go through mutableState.
     */
    internal val state: StateFlow<CookiesConsentCustomisationState> = mutableState

    /**
     * Created with no replay and no buffer. emit therefore suspends until every current collector
     * takes the event, and an event emitted while nothing collects is lost rather than kept for a
     * later collector.
     */
    internal val mutableEvents = MutableSharedFlow<CookiesConsentCustomisationEvent>()
    internal val eventFlow: SharedFlow<CookiesConsentCustomisationEvent> = mutableEvents

    /**
     * Saves the three current toggles together; the callback runs only once the save succeeded.
     */
    suspend fun savePreferences(callback: (suspend () -> Unit)?) {
        // Takes a single snapshot, so any toggle applied while the save is running is not part of
        // this write.
        val current = mutableState.value
        val result = saveCookiesConsent.saveConsent(current.siteCustomisation, current.performance, current.advertising)
        // Any result other than Success skips the callback and reports nothing to the caller.
        if (result == ConsentResult.Success) {
            callback?.invoke()
        }
    }

    fun onViewCreated(showFooter: Boolean) {
        // Each handler runs in its own coroutine, which is cancelled when the view model is
        // cleared. Two quick actions become separate coroutines, and the order they run in depends
        // on the dispatcher.
        viewModelScope.launch(dispatcher) { OnViewCreatedCoroutine(this@CookiesConsentCustomisationViewModel, showFooter)() }
    }

    fun onCloseClicked() {
        viewModelScope.launch(dispatcher) { OnCloseClickedCoroutine(this@CookiesConsentCustomisationViewModel)() }
    }

    fun onSiteCustomisationToggled(isEnabled: Boolean) {
        viewModelScope.launch(dispatcher) { OnSiteCustomisationToggledCoroutine(this@CookiesConsentCustomisationViewModel, isEnabled)() }
    }

    fun onPerformanceToggled(isEnabled: Boolean) {
        viewModelScope.launch(dispatcher) { OnPerformanceToggledCoroutine(this@CookiesConsentCustomisationViewModel, isEnabled)() }
    }

    fun onAdvertisingToggled(isEnabled: Boolean) {
        viewModelScope.launch(dispatcher) { OnAdvertisingToggledCoroutine(this@CookiesConsentCustomisationViewModel, isEnabled)() }
    }

    fun onSaveClicked() {
        viewModelScope.launch(dispatcher) { OnSaveClickedCoroutine(this@CookiesConsentCustomisationViewModel)() }
    }
}
