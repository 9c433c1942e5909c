package com.dalterel.cookies_consent.gdpr.main.view

import app.analytics2.AnalyticsTracker
import app.hilt.AcceptClickedCoroutine
import app.hilt.CookiesConsentEvent
import app.hilt.CustomiseClickedCoroutine
import app.hilt.ReadMoreClickedCoroutine
import app.hilt.ShowOpenLinkErrorCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import consent2.SaveCookiesConsentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.util2.StringResolver
import app.legal.SdkPermissionsManager

/**
 * The GDPR consent sheet. Its click handlers are the *ClickedCoroutine classes of app.hilt, which
 * save the consent and emit the sheet's events here.
 */
class CookiesConsentViewModel(
    val strings: StringResolver,
    val consentStore: AnalyticsTracker,
    val saveCookieConsent: SaveCookiesConsentUseCase,
    @JvmField val dispatcher: CoroutineDispatcher,
    val sdkPermissionsManager: SdkPermissionsManager
) : ViewModel() {
    /**
     * With no replay or buffer, events emitted while nobody collects are dropped rather than
     * queued.
     */
    val pendingEvents = MutableSharedFlow<CookiesConsentEvent>()
    /**
     * Exposed as the same mutable flow, so outside code can emit as well as collect.
     */
    val events: MutableSharedFlow<CookiesConsentEvent> = pendingEvents

    fun onAcceptClicked() {
        viewModelScope.launch(dispatcher) { AcceptClickedCoroutine(this@CookiesConsentViewModel).execute() }
    }

    fun onCustomiseClicked() {
        viewModelScope.launch(dispatcher) { CustomiseClickedCoroutine(this@CookiesConsentViewModel).execute() }
    }

    fun onReadMoreClicked() {
        viewModelScope.launch(dispatcher) { ReadMoreClickedCoroutine(this@CookiesConsentViewModel).execute() }
    }

    /** Called when no web view can open the policy: reports the failure as an error dialog. */
    suspend fun openLink(url: String) = ShowOpenLinkErrorCoroutine(url, this).execute()
}
