package com.dalterel.onboarding.marketing_emails.view

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding3.SetZaltaZoPreferenceUseCase
import onboarding3.UpdateMarketingPushUseCase
import app.onboarding.marketingemails.MarketingEmailsState
import app.util2.StringResolver
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker

@HiltViewModel
class MarketingEmailsViewModel @Inject constructor(
    private val setZaltaZoPreference: SetZaltaZoPreferenceUseCase,
    private val updateMarketingPush: UpdateMarketingPushUseCase,
    tracker: CompositeAnalyticsTracker,
    internal val strings: StringResolver,
    internal val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Exposes the composite tracker under the AnalyticsTracker type.
     */
    internal val tracker: AnalyticsTracker = tracker
    /**
     * Starts with an empty string and every flag false; uiState is this same mutable flow.
     */
    private val _uiState = MutableStateFlow(MarketingEmailsState("", false, false, false, false))
    internal val uiState = _uiState
    /**
     * No replay: an event emitted while nothing collects is not kept for later collectors.
     */
    private val _dialogEvents = MutableSharedFlow<Any>()
    internal val dialogEvents = _dialogEvents
}
