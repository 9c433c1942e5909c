package com.dalterel.checkout.view.payment

import androidx.lifecycle.ViewModel
import app.checkout2.CheckoutEvent
import app.checkout2.PaymentCheckoutState
import app.device.AnalyticsTracker
import app.util2.StringResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the payment result screen's sections (built by buildPaymentList) and its one-shot events.
 */
class CheckoutPaymentViewModel(
    val strings: StringResolver,
    val tracker: AnalyticsTracker,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts with no sections; buildPaymentList replaces the whole list.
     */
    val mutableState = MutableStateFlow(PaymentCheckoutState(emptyList()))

    val state: StateFlow<PaymentCheckoutState>
        get() = mutableState

    val mutableEvents = MutableSharedFlow<CheckoutEvent>()

    val eventFlow: Flow<CheckoutEvent>
        get() = mutableEvents
}
