package com.dalterel.cookies_consent.gdpr.main.view

import app.analytics2.AnalyticsTracker
import app.hilt.CookiesConsentEvent
import androidx.lifecycle.ViewModel
import consent2.SaveCookiesConsentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import app.util2.StringResolver
import app.legal.SdkPermissionsManager

class CookiesConsentViewModel(
    private val strings: StringResolver,
    private val consentStore: AnalyticsTracker,
    private val saveCookieConsent: SaveCookiesConsentUseCase,
    private val consentTracker: CoroutineDispatcher,
    private val sdkPermissionsManager: SdkPermissionsManager
) : ViewModel() {
    /**
     * With no replay or buffer, events emitted while nobody collects are dropped rather than
     * queued.
     */
    private val pendingEvents = MutableSharedFlow<CookiesConsentEvent>()
    /**
     * Exposed as the same mutable flow, so outside code can emit as well as collect.
     */
    val events: MutableSharedFlow<CookiesConsentEvent> = pendingEvents
}
