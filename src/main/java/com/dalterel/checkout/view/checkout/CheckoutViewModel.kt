/*
 * Runs the checkout payment step and turns its outcome into a single event for the screen. A
 * success opens the payment screen with the order data, and each of the two failure kinds shows a
 * retry dialog with its own texts. State starts as CheckoutState(null); processPayment reads it
 * but does not change it.
 */
package com.dalterel.checkout.view.checkout

import androidx.lifecycle.ViewModel
import checkout3.CheckoutAnalytics
import checkout3.CheckoutPaymentResult
import checkout3.CheckoutPaymentUseCase
import checkout3.JsonUrlChecker
import checkout3.StartCheckoutUseCase
import app.checkout.CheckoutEvent
import app.checkout.CheckoutPaymentRetailersUi
import app.checkout.CheckoutPaymentUi
import app.checkout.CheckoutState
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.util2.StringResolver

class CheckoutViewModel(
        val startCheckoutUseCase: StartCheckoutUseCase,
        private val processCheckoutUseCase: CheckoutPaymentUseCase,
        val checkUrlContentTypeUseCase: JsonUrlChecker,
        val strings: StringResolver,
        val tracker: CheckoutAnalytics,
        val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val mutableState = MutableStateFlow(
        CheckoutState(
            null
        ),
    )

    val state: StateFlow<CheckoutState>
        get() = mutableState

    /**
     * There is no replay and no extra buffer. With a collector, emit suspends until the event is
     * taken; with no collector, the event is dropped.
     */
    val mutableEvents = MutableSharedFlow<CheckoutEvent>()
    private val _events = mutableEvents
    val events: Flow<CheckoutEvent?>
        get() = _events


    /**
     * The caller supplies the coroutine. The use case runs on the caller's context, since no
     * dispatcher switch is made here.
     */
    suspend fun processPayment(fragmentUrl: String) {
        when (val result = processCheckoutUseCase(fragmentUrl)) {
            is CheckoutPaymentResult.CheckoutPaymentSuccess ->  _events.emit(
                CheckoutEvent.OpenPaymentCheckoutScreen(
                    result.checkoutPayment.run {
                        // The payment fields are copied one to one, and retailers become name and
                        // shipping pairs; a null list stays null. The cart data comes from the
                        // current state at the moment of emitting.
                        CheckoutPaymentUi(
                            orderId = orderId,
                            klarnaOrderId = klarnaOrderId,
                            success = success,
                            customerEmail = customerEmail,
                            thankYouFrameUrl = thankYouFrameUrl,
                            retailers = retailers?.map { CheckoutPaymentRetailersUi(it.name, it.shipping) },
                            shippingDetails = shippingDetails
                        )
                    },
                    state.value.cartScreenData
                )
            )

            // Unavailable shows the server-error texts, while Failure below shows the no-internet
            // texts. Both dialogs offer a retry.
            CheckoutPaymentResult.CheckoutPaymentUnavailable -> _events.emit(
                CheckoutEvent.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry)
                )
            )
            CheckoutPaymentResult.CheckoutPaymentFailure -> _events.emit(
                CheckoutEvent.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    retry = strings.getString(R.string.dialog_no_internet_retry)
                )
            )
        }
    }
}
