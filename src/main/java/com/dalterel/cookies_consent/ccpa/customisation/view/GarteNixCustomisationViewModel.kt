/*
 * Keeps the sheet's two choices and its footer flag in one StateFlow. onViewCreated fills that
 * state from the stored preference, and the toggle methods change it. save writes whatever the
 * state holds when it runs, then updates the advertiser-id collection. Events go out through a
 * SharedFlow whose only event here is Close.
 */
package com.dalterel.cookies_consent.ccpa.customisation.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.consent.customisation.CookiesConsentCustomisationEvent
import app.legal.SdkPermissionsManager
import consent.ConsentResult
import consent.SaveCookiesConsentUseCase
import cookies.ccpa.CcpaPreferenceResult
import cookies.ccpa.GetCcpaPreferenceUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The CCPA customisation sheet: the do-not-sell and do-not-share choices, read from and saved to
 * the privacy settings, then handed to the trackers. With the footer shown the choices are saved
 * by the save button; without it each toggle is saved at once.
 */
class GarteNixCustomisationViewModel(
    val tracker: AnalyticsTracker,
    private val getCcpaPreference: GetCcpaPreferenceUseCase,
    private val saveCcpaPreference: SaveCookiesConsentUseCase,
    private val sdkPermissionsManager: SdkPermissionsManager,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    data class State(val sellOptOut: Boolean, val shareOptOut: Boolean, val showFooter: Boolean)

    /**
     * These defaults hold until a read in onViewCreated succeeds: both choices off and the footer
     * shown.
     */
    val state = MutableStateFlow(State(sellOptOut = false, shareOptOut = false, showFooter = true))

    /**
     * It is created with no replay or buffer, so an emit with no collector returns at once and
     * that Close is lost.
     */
    internal val eventFlow = MutableSharedFlow<CookiesConsentCustomisationEvent>()

    fun onViewCreated(showFooter: Boolean) {
        viewModelScope.launch(dispatcher) {
            // Only a Success result replaces the state; any other result leaves the current state
            // as it is. The screen view is tracked in either case.
            when (val result = getCcpaPreference.getPreference()) {
                is CcpaPreferenceResult.Success ->
                    state.value = State(result.sellOptOut, result.shareOptOut, showFooter)
            }
            tracker.track(AnalyticsEvent.CcpaScreenViewedEvent)
        }
    }

    fun onSellToggled(isEnabled: Boolean) = onToggled(state.value.copy(sellOptOut = isEnabled))

    fun onShareToggled(isEnabled: Boolean) = onToggled(state.value.copy(shareOptOut = isEnabled))

    private fun onToggled(newState: State) {
        // Uses data-class equality: setting sell to the value it already has makes an equal copy,
        // so nothing is stored or saved.
        if (newState == state.value) return
        state.value = newState
        if (!newState.showFooter) viewModelScope.launch(dispatcher) { save() }
    }

    fun onSaveClicked() {
        viewModelScope.launch(dispatcher) {
            if (save()) eventFlow.emit(CookiesConsentCustomisationEvent.Close)
        }
    }

    fun onCloseClicked() {
        viewModelScope.launch(dispatcher) { eventFlow.emit(CookiesConsentCustomisationEvent.Close) }
    }

    private suspend fun save(): Boolean {
        // Reads the state when the coroutine runs, so a save launched by one toggle may also carry
        // a later toggle.
        val current = state.value
        val saved = saveCcpaPreference(current.sellOptOut, current.shareOptOut) == ConsentResult.Completed
        // Runs whether or not the save completed; only the returned flag tells onSaveClicked
        // whether to close.
        sdkPermissionsManager.setSdkAdvertiserIdCollection()
        return saved
    }
}
