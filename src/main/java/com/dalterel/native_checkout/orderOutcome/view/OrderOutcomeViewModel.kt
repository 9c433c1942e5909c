/*
 * Loads the outcome of one checkout order and turns it into state for the order outcome screen.
 * onFirstLaunch starts loadOrderOutcome in viewModelScope on the injected dispatcher. That method
 * shows a fullscreen loader and calls the use case with the order id from the saved state. It then
 * either emits a retry dialog on the events flow, or tracks one analytics event and stores a
 * mapped UI model in the state flow. Both dialogs retry by calling onFirstLaunch again, so every
 * load runs the same path.
 */
package com.dalterel.native_checkout.orderOutcome.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import eventfactory.createOrderState
import eventfactory.newCheckoutRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapper.PaymentDetail
import app.productsummary.OrderOutcomeUseCase
import app.productsummary.OrderOutcomeUseCase.OrderOutcome
import app.productsummary.OrderState
import app.util2.StringResolver
import states.ViewOption
import app.analytics2.AnalyticsTracker
import app.purchase.PurchaseStateTracker as ResultMapper
import app.checkout.outcome.AddressInfoUiModel
import app.checkout.outcome.CostInfoUiModel
import app.checkout.outcome.HelpInfoUiModel
import app.checkout.outcome.OrderOutcomeState

/**
 * Keeps the loading flag and the UI model in one StateFlow and sends one-off screen actions
 * through a SharedFlow. The saved state must carry checkoutOrderId when this ViewModel is created.
 */
class OrderOutcomeViewModel(
    val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    val strings: StringResolver,
    private val getOrderOutcomeUseCase: OrderOutcomeUseCase,
    private val uiModelMapper: PaymentDetail,
    private val analytics: ResultMapper,
) : ViewModel() {

    /**
     * The snapshot the screen renders: in this class loading is only Content or FullscreenLoading,
     * and uiModel stays null until a Success outcome is mapped.
     */
    data class ViewState(
        val loading: ViewOption,
        val uiModel: OrderOutcomeState?,
    )

    /**
     * One-off commands for the screen, sent through events rather than state so a new collector
     * does not receive old ones.
     */
    sealed class Action {
        object Dismiss : Action()
        data class OpenLink(val url: String) : Action()
        /**
         * The button runs action; both dialogs built in this class set it to reload through
         * onFirstLaunch.
         */
        data class DialogError(
            val title: String,
            val message: String,
            val buttonText: String,
            val action: (() -> Unit)?,
        ) : Action()
    }

    /**
     * Starts with no model and no loader, so until onFirstLaunch runs the screen sees Content with
     * a null uiModel.
     */
    private val _state = MutableStateFlow(ViewState(ViewOption.Content, null))
    val state: StateFlow<ViewState> = _state
    /**
     * Created with no replay and no buffer: emit suspends until every current collector has taken
     * the action, and an action emitted while nothing collects is lost.
     */
    val events: MutableSharedFlow<Action> = MutableSharedFlow()

    /**
     * Read once during construction; the !! makes creation throw a NullPointerException if the key
     * is missing.
     */
    private val checkoutOrderId: String = savedStateHandle["checkoutOrderId"]!!

    /**
     * Each state write copies _state.value and changes one field, so loading and uiModel are
     * updated independently; a uiModel from an earlier load stays in place during a reload and
     * after a failed one.
     */
    private suspend fun loadOrderOutcome() {
        _state.value = _state.value.copy(loading = ViewOption.FullscreenLoading)
        // Suspends until the use case returns; the dispatcher given to launch decides where this
        // call starts.
        val orderOutcome: OrderOutcome = getOrderOutcomeUseCase(checkoutOrderId)
        // The loading flag is reset before branching, so every outcome, including the error
        // dialogs, leaves loading at Content. If the use case throws, this line is skipped
        // and loading stays at FullscreenLoading.
        _state.value = _state.value.copy(loading = ViewOption.Content)
        // Failed and Pending only emit a dialog and leave uiModel untouched; only Success writes a
        // UI model.
        when (orderOutcome) {
            // Pressing retry calls onFirstLaunch, which launches a new coroutine rather than
            // resuming this one.
            OrderOutcome.Failed -> events.emit(
                Action.DialogError(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    buttonText = strings.getString(R.string.dialog_server_error_retry),
                    action = { onFirstLaunch() },
                ),
            )

            // The no-internet strings are shown for the Pending outcome; retry works the same way
            // as for Failed.
            OrderOutcome.Pending -> events.emit(
                Action.DialogError(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    buttonText = strings.getString(R.string.dialog_no_internet_retry),
                    action = { onFirstLaunch() },
                ),
            )

            is OrderOutcome.Success -> {
                // Both analytics values come from the outcome that the use case returned, not from
                // the saved state.
                val purchaseIntentSessionId = orderOutcome.analytics.purchaseIntentSessionId
                val orderStateText = orderOutcome.analytics.checkoutOrderState

                val orderState = orderOutcome.orderState
                // Each order state picks one screen-viewed event; the session and order arguments
                // are built the same way in every branch, and only the event type differs.
                val analyticsEvent: AnalyticsEvent = when (orderState) {
                    OrderState.Confirmed -> AnalyticsEvent.ScreenViewedOrderOutcomeFailed(
                        purchaseIntentSession = newCheckoutRequest(checkoutIntentId = purchaseIntentSessionId),
                        checkoutOrder = orderStateText.createOrderState(),
                    )

                    OrderState.Processing -> AnalyticsEvent.ScreenViewedOrderOutcomeSuccess(
                        purchaseIntentSession = newCheckoutRequest(checkoutIntentId = purchaseIntentSessionId),
                        checkoutOrder = orderStateText.createOrderState(),
                    )

                    OrderState.Declined -> AnalyticsEvent.ScreenViewedOrderOutcomePending(
                        purchaseIntentSession = newCheckoutRequest(checkoutIntentId = purchaseIntentSessionId),
                        checkoutOrder = orderStateText.createOrderState(),
                    )
                }

                (analytics.tracker as AnalyticsTracker).track(analyticsEvent)
                // The order state is matched a second time to choose the UI model, so the tracked
                // event and the stored model must be kept in step when the set of states changes.
                // Tracking runs first, so the event is sent even if a mapper call below throws.
                when (orderState) {
                    // The smallest model, with only the about-order and help sections and no
                    // product, address, payment or cost data.
                    OrderState.Confirmed -> {
                        _state.value = _state.value.copy(
                            uiModel = OrderOutcomeState.Failed(
                                aboutOrder = uiModelMapper.toAboutOrderUiModel(
                                    orderOutcome.aboutOrder,
                                    orderOutcome.orderState
                                ),
                                helpInfo = HelpInfoUiModel(
                                    helpAndSupportUrl = orderOutcome.helpInfo.helpAndSupportUrl,
                                    contactUsUrl = orderOutcome.helpInfo.contactUsUrl,
                                ),
                            )
                        )
                    }

                    // The full model: help URLs, both addresses and the four cost fields are
                    // copied field by field, while uiModelMapper builds the about-order, product
                    // summary and payment sections.
                    OrderState.Processing -> {
                        _state.value = _state.value.copy(
                            uiModel = OrderOutcomeState.Fulfilled(
                                aboutOrder = uiModelMapper.toAboutOrderUiModel(
                                    orderOutcome.aboutOrder,
                                    orderOutcome.orderState
                                ),
                                helpInfo = HelpInfoUiModel(
                                    helpAndSupportUrl = orderOutcome.helpInfo.helpAndSupportUrl,
                                    contactUsUrl = orderOutcome.helpInfo.contactUsUrl,
                                ),
                                productSummary = uiModelMapper.toProductSummaryUiModel(orderOutcome.productSummary),
                                shippingAddress = AddressInfoUiModel(
                                    nameOnOrder = orderOutcome.shippingAddress.nameOnOrder,
                                    address = orderOutcome.shippingAddress.address,
                                    phoneNumber = orderOutcome.shippingAddress.phoneNumber,
                                ),
                                billingAddress = AddressInfoUiModel(
                                    nameOnOrder = orderOutcome.billingAddress.nameOnOrder,
                                    address = orderOutcome.billingAddress.address,
                                    phoneNumber = orderOutcome.billingAddress.phoneNumber,
                                ),
                                paymentInfo = uiModelMapper.toPaymentInfoUiModel(orderOutcome.paymentInfo),
                                costInfo = CostInfoUiModel(
                                    subtotal = orderOutcome.costInfo.subtotal,
                                    shipping = orderOutcome.costInfo.shipping,
                                    dutyAndTax = orderOutcome.costInfo.dutyAndTax,
                                    total = orderOutcome.costInfo.total,
                                )
                            )
                        )
                    }

                    // Built from the same fields as the Processing branch; only the wrapping
                    // OrderOutcomeState type differs.
                    OrderState.Declined -> {
                        _state.value = _state.value.copy(
                            uiModel = OrderOutcomeState.Pending(
                                aboutOrder = uiModelMapper.toAboutOrderUiModel(
                                    orderOutcome.aboutOrder,
                                    orderOutcome.orderState
                                ),
                                helpInfo = HelpInfoUiModel(
                                    helpAndSupportUrl = orderOutcome.helpInfo.helpAndSupportUrl,
                                    contactUsUrl = orderOutcome.helpInfo.contactUsUrl,
                                ),
                                productSummary = uiModelMapper.toProductSummaryUiModel(orderOutcome.productSummary),
                                shippingAddress = AddressInfoUiModel(
                                    nameOnOrder = orderOutcome.shippingAddress.nameOnOrder,
                                    address = orderOutcome.shippingAddress.address,
                                    phoneNumber = orderOutcome.shippingAddress.phoneNumber,
                                ),
                                billingAddress = AddressInfoUiModel(
                                    nameOnOrder = orderOutcome.billingAddress.nameOnOrder,
                                    address = orderOutcome.billingAddress.address,
                                    phoneNumber = orderOutcome.billingAddress.phoneNumber,
                                ),
                                paymentInfo = uiModelMapper.toPaymentInfoUiModel(orderOutcome.paymentInfo),
                                costInfo = CostInfoUiModel(
                                    subtotal = orderOutcome.costInfo.subtotal,
                                    shipping = orderOutcome.costInfo.shipping,
                                    dutyAndTax = orderOutcome.costInfo.dutyAndTax,
                                    total = orderOutcome.costInfo.total,
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the Job, and viewModelScope cancels it when the ViewModel is cleared. Calls are not
     * deduplicated: a second call during a load starts another load, and whichever finishes last
     * sets the final state.
     */
    fun onFirstLaunch() = viewModelScope.launch(dispatcher) {
        loadOrderOutcome()
    }
}
