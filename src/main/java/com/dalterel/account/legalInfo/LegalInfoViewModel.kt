/*
 * Keeps the legal info screen's state and events, and hands both entry points to continuation
 * objects outside the class. onViewCreated runs ViewCreatedContinuation and onClick runs
 * OnClickContinuation, each in its own coroutine on the given dispatcher. Each receives this view
 * model, whose providers and flows are public.
 */
package com.dalterel.account.legalInfo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.legalinfo.GetCookieConsentTypeUseCase
import app.legalinfo.ShouldDisplayOmnibusDirectiveItemsUseCase
import app.ui.LegalInfoEvent
import app.ui.LegalInfoItem
import app.ui.LegalInfoState
import app.ui.OnClickContinuation
import app.ui.ViewCreatedContinuation
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The legal info screen: which of its optional sections the user's country shows (cookie
 * settings, rights under the CCPA, the Omnibus Directive items), and what each entry opens.
 */
class LegalInfoViewModel(
    val context: Context,
    val cookieConsentTypeProvider: GetCookieConsentTypeUseCase,
    val omnibusDirectiveProvider: ShouldDisplayOmnibusDirectiveItemsUseCase,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * The title comes from resources, and all three optional sections start hidden until the state
     * is replaced.
     */
    val mutableState = MutableStateFlow(
        LegalInfoState(context.getString(R.string.account_item_legal_info), showGdpr = false, showCcpa = false, showOmnibusDirectiveItems = false)
    )
    val state = mutableState

    /**
     * One extra buffer slot lets one event be emitted before the view collects.
     */
    val mutableEvents = MutableSharedFlow<LegalInfoEvent>(extraBufferCapacity = 1)
    val events = mutableEvents

    fun onViewCreated() {
        viewModelScope.launch(dispatcher) { ViewCreatedContinuation.viewCreated(this@LegalInfoViewModel) }
    }

    /**
     * Each tap launches a separate coroutine, so taps are not queued. Two quick taps can run their
     * handlers at the same time.
     */
    fun onClick(item: LegalInfoItem) {
        viewModelScope.launch(dispatcher) { OnClickContinuation.onClick(item, this@LegalInfoViewModel) }
    }
}
