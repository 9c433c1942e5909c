package com.dalterel.cookies_consent.ccpa.main.view

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.gartenix.CcpaConsentEvent
import consent.SaveCookiesConsentUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The CCPA consent sheet. Its click handlers are the extension functions in app.gartenix
 * (onReadMoreClicked, onCloseClicked), which emit the sheet's events here.
 */
class GarteNixViewModel(
    val analytics: AnalyticsTracker,
    val consentRepository: SaveCookiesConsentUseCase,
) : ViewModel() {

    val mutableState = MutableSharedFlow<CcpaConsentEvent>()
    val state: SharedFlow<CcpaConsentEvent> = mutableState
}
