/*
 * Drives a purchase authentication screen. It reads a challenge URL and an order id from saved
 * state. On startAuthentication it records a screen-view analytics event, raises a loading flag,
 * asks a use case for the order's authentication state and emits one Effect for the UI. The
 * loading flag is exposed as a StateFlow and the effects as a SharedFlow with no replay, so an
 * effect emitted while nothing collects is lost. Dialog effects carry a retry lambda that reruns
 * the whole sequence.
 */
package com.dalterel.native_checkout.authentication.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.purchase.GetPurchaseAuthenticationStateUseCase
import app.purchase.GetPurchaseAuthenticationStateUseCase.PurchaseAuthenticationState
import app.purchase.GetPurchaseStateUseCase
import app.purchase.GetPurchaseStateUseCase.PurchaseState
import app.purchase.PurchaseStateTracker
import app.util2.StringResolver
import com.dalterel.lystapp.R
import app.support.checks.CommonUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PurchaseAuthenticationViewModel(
    private val strings: StringResolver,
    val dispatcher: CoroutineContext,
    savedStateHandle: SavedStateHandle,
    private val getPurchaseAuthenticationStateUseCase: GetPurchaseAuthenticationStateUseCase,
    private val getPurchaseStateUseCase: GetPurchaseStateUseCase,
    private val analytics: PurchaseStateTracker,
) : ViewModel() {

    data class State(val isLoading: Boolean)

    /**
     * The !! throws NullPointerException when the key is absent, so both arguments must be in the
     * SavedStateHandle before the ViewModel is built.
     */
    val threeDSecureUrl: String = savedStateHandle.get<String>("url3DSecureChallenge")!!

    private val checkoutOrderId: String = savedStateHandle.get<String>("checkoutOrderId")!!

    private val mutableState = MutableStateFlow(State(isLoading = false))
    val state: StateFlow<State> = mutableState

    val mutableEvents = MutableSharedFlow<Effect>()
    val events: SharedFlow<Effect> = mutableEvents

    /**
     * Tracking runs before isLoading is set. The reset to false runs only if
     * handleAuthenticationState returns normally, after its emit has finished.
     */
    fun startAuthentication() = viewModelScope.launch(dispatcher) {
        trackPurchaseState()

        mutableState.update { it.copy(isLoading = true) }

        handleAuthenticationState()

        mutableState.update { it.copy(isLoading = false) }
    }

    private suspend fun handleAuthenticationState() {
        // Each branch fires one tracker event and then one effect. Authenticated and
        // Unauthenticated produce retryable dialogs, while AuthenticationFailed and
        // AuthenticationPending produce Idle.
        when (getPurchaseAuthenticationStateUseCase.invoke(checkoutOrderId)) {
            PurchaseAuthenticationState.Authenticated -> {
                analytics.handleEvent(PurchaseStateTracker.PurchaseEvent.Started)
                mutableEvents.emit(
                    Effect.DialogError(
                        title = strings.getString(R.string.dialog_no_internet_title),
                        message = strings.getString(R.string.dialog_no_internet_body),
                        positiveButton = strings.getString(R.string.dialog_no_internet_retry),
                        action = { startAuthentication() }
                    )
                )
            }
            PurchaseAuthenticationState.Unauthenticated -> {
                analytics.handleEvent(PurchaseStateTracker.PurchaseEvent.Started)
                mutableEvents.emit(
                    Effect.DialogError(
                        title = strings.getString(R.string.dialog_server_error_title),
                        message = strings.getString(R.string.dialog_server_error_body),
                        positiveButton = strings.getString(R.string.dialog_server_error_retry),
                        action = { startAuthentication() }
                    )
                )
            }
            PurchaseAuthenticationState.AuthenticationFailed -> {
                analytics.handleEvent(PurchaseStateTracker.PurchaseEvent.Started)

                mutableEvents.emit(Effect.Idle)
            }
            PurchaseAuthenticationState.AuthenticationPending -> {
                // Only the pending branch reports Completed; the other three report Started.
                analytics.handleEvent(PurchaseStateTracker.PurchaseEvent.Completed)

                mutableEvents.emit(Effect.Idle)
            }
        }
    }

    /**
     * Only a Success state with non-null analytics yields an event. NotStarted and Cancelled are
     * excluded first, and any other state gives null from the safe cast.
     */
    private suspend fun trackPurchaseState() {
        val purchaseState = getPurchaseStateUseCase.invoke(checkoutOrderId)
        if (purchaseState !is PurchaseState.NotStarted &&
            purchaseState !is PurchaseState.Cancelled
        ) {
            (purchaseState as? PurchaseState.Success)?.analytics?.let {
                analytics.tracker.track(
                    AnalyticsEvent.ScreenViewedPurchaseAuthentication(CommonUtils.newCheckoutRequest(it.purchaseIntentSessionId), CommonUtils.createOrderState(it.orderState))
                )
            }
        }
    }

    /**
     * These are one-shot UI instructions. DialogError's action is a lambda, so data-class equality
     * compares it by reference.
     */
    sealed class Effect {
        data class SnackbarError(val message: String) : Effect()

        data class DialogError(
            val title: String,
            val message: String,
            val positiveButton: String,
            val action: () -> Unit,
        ) : Effect()

        data class OpenUrl(val url: String) : Effect()

        object Idle : Effect()
    }
}
