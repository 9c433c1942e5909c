/*
 * Runs a checkout screen where the user picks a delivery method. It loads a product summary for
 * the order id in the SavedStateHandle, maps it into display state, and later submits the selected
 * method. Screen state lives in one StateFlow that holds a loading mode and the mapped summary,
 * while one-off navigation and dialog requests go out on a SharedFlow. Submitting only has
 * something to send after a successful load has stored a summary with a selected item. Both public
 * entry points launch on the injected dispatcher in viewModelScope, and each retry dialog calls
 * back into the same entry point.
 */
package com.dalterel.native_checkout.deliveryMethod.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import checkout.delivery.ProductSummaryUseCase as GetProductSummaryUseCase
import checkout.delivery.SubmitDeliveryMethodUseCase
import app.analytics.events.AnalyticsEvent
import formatting.DeliveryFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.checkout.delivery.DeliveryMethodItem
import app.checkout.delivery.ProductSummary
import app.util2.StringResolver
import states.ViewOption
import app.support.checks.CommonUtils
import app.purchase.PurchaseStateTracker as AnalyticsHolder

class DeliveryMethodViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val strings: StringResolver,
    private val savedStateHandle: SavedStateHandle,
    private val getProductSummaryUseCase: GetProductSummaryUseCase,
    private val submitDeliveryMethodUseCase: SubmitDeliveryMethodUseCase,
    private val deliveryFormatter: DeliveryFormatter,
    private val analyticsTracker: AnalyticsHolder
) : ViewModel() {
    /**
     * Each update below copies the current value and changes only the loading field, or loading
     * and productSummary together, so a loading change keeps the summary loaded last.
     */
    val state = MutableStateFlow(
        DeliveryMethodViewModelState(loading = ViewOption.Content, productSummary = null)
    )
    
    /**
     * No replay or buffer is set, so emit suspends until every current collector has taken the
     * event, and an event emitted while nothing collects is dropped, not kept for a later
     * collector.
     */
    private val _events = MutableSharedFlow<DeliveryMethodViewModelEvent>()
    val eventFlow: SharedFlow<DeliveryMethodViewModelEvent> = _events

    /**
     * Each call starts a new coroutine, and the retry actions of the submit error dialogs call
     * this again, so each retry tap sends a new submit.
     */
    fun onContinueCtaClicked() = viewModelScope.launch(dispatcher) {
        submitDeliveryMethod()
    }

    /**
     * Also used as the retry action of the load error dialogs, so a retry repeats the whole fetch,
     * including the FullscreenLoading step.
     */
    fun onFirstLaunch() = viewModelScope.launch(dispatcher) {
        loadProductSummary()
    }

    private suspend fun loadProductSummary() {
        // A missing key throws NullPointerException here, before loading changes.
        val checkoutOrderId = savedStateHandle.get<String>("checkoutOrderId")!!

        // FullscreenLoading marks the summary fetch. Every outcome below puts loading back to Content, the
        // initial value.
        state.value = state.value.copy(loading = ViewOption.FullscreenLoading)
        when (val result = getProductSummaryUseCase.getProductSummary(checkoutOrderId)) {
            GetProductSummaryUseCase.GetProductSummaryResult.Error -> {
                // emit suspends until collectors take the event, so loading goes back to Content
                // only after the dialog event has been handed over.
                _events.emit(
                    DeliveryMethodViewModelEvent.ShowDefaultErrorDialog(
                        title = strings.getString(R.string.dialog_no_internet_title),
                        message = strings.getString(R.string.dialog_no_internet_body),
                        retry = strings.getString(R.string.dialog_no_internet_retry),
                        { onFirstLaunch() }
                    )
                )
                state.value = state.value.copy(loading = ViewOption.Content)
            }

            // Empty uses the server-error strings instead of the no-internet ones, with the same
            // retry.
            GetProductSummaryUseCase.GetProductSummaryResult.Empty -> {
                _events.emit(
                    DeliveryMethodViewModelEvent.ShowDefaultErrorDialog(
                        title = strings.getString(R.string.dialog_server_error_title),
                        message = strings.getString(R.string.dialog_server_error_body),
                        retry = strings.getString(R.string.dialog_server_error_retry),
                        { onFirstLaunch() }
                    )
                )
                state.value = state.value.copy(loading = ViewOption.Content)
            }

            is GetProductSummaryUseCase.GetProductSummaryResult.Success -> {
                // Screen-view analytics fire only on a successful load, built from the session id
                // and order state carried by the result.
                result.analyticsResult.let {
                    analyticsTracker.tracker.track(
                        AnalyticsEvent.ScreenViewedDeliveryMethod(
                            purchaseIntentSession = CommonUtils.newCheckoutRequest(it.purchaseIntentSessionId),
                            checkoutOrder = CommonUtils.createOrderState(it.orderState)
                        )
                    )
                }
                result.productSummary.let { summary ->
                    val retailerName = deliveryFormatter.strings.getFormattedString(
                        R.string.delivery_method_delivery_from_retailer,
                        summary.retailerName
                    )
                    // The description shows the free-delivery string when freeShipping is true and
                    // the price text otherwise. For example, freeShipping false with price "5.00"
                    // keeps "5.00".
                    val deliveryMethodItems = summary.deliveryMethods.map {
                        DeliveryMethodItem(
                            id = it.id,
                            name = it.name,
                            // The mapper has already put the estimate in its label.
                            estimatedDelivery = it.estimatedDelivery,
                            isSelected = it.isSelected,
                            description = if (it.freeShipping) {
                                deliveryFormatter.strings.getString(
                                    R.string.delivery_method_free_delivery
                                )
                            } else {
                                it.price
                            },
                        )
                    }
                    // Loading and the mapped summary change in one copy, so collectors never see
                    // the new summary while FullscreenLoading is still set.
                    state.value = state.value.copy(
                        loading = ViewOption.Content,
                        productSummary = ProductSummary(
                            id = summary.id,
                            designerName = summary.designerName,
                            description = summary.description,
                            retailerName = retailerName,
                            size = summary.size,
                            imageUrl = summary.imageUrl,
                            deliveryMethods = deliveryMethodItems,
                            retailerDutiesText = summary.retailerDutiesText,
                        )
                    )
                }
            }
        }
    }

    /**
     * With no summary loaded, or no item marked isSelected, this returns with no state change and
     * no event. If several items are selected, the first in list order is sent.
     */
    private suspend fun submitDeliveryMethod() {
        val selectedDeliveryMethod = state.value.productSummary
            ?.deliveryMethods
            ?.firstOrNull { it.isSelected }
            ?: return

        // Read after the selection check, so a missing selection returns before this can throw.
        val checkoutOrderId = savedStateHandle.get<String>("checkoutOrderId")!!

        // DefaultLoading marks a submit in progress, separate from FullscreenLoading used while the summary loads.
        state.value = state.value.copy(loading = ViewOption.DefaultLoading)
        // Every branch sets loading back to Content before it emits. The screen therefore leaves
        // DefaultLoading even while the event waits for a collector.
        when (val result = submitDeliveryMethodUseCase.submitDeliveryMethod(
            checkoutOrderId,
            selectedDeliveryMethod.id
        )) {
            SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.Error -> {
                state.value = state.value.copy(loading = ViewOption.Content)
                analyticsTracker.tracker.track(AnalyticsEvent.ChangeDeliveryMethodError())
                _events.emit(
                    DeliveryMethodViewModelEvent.ShowDefaultErrorDialog(
                        title = strings.getString(R.string.dialog_no_internet_title),
                        message = strings.getString(R.string.dialog_no_internet_body),
                        retry = strings.getString(R.string.dialog_no_internet_retry),
                        { onContinueCtaClicked() }
                    )
                )
            }

            // Conflict shows the server-error text. Its retry calls submit again, which reads the
            // selection from the state as it is at that moment.
            SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.Conflict -> {
                state.value = state.value.copy(loading = ViewOption.Content)
                analyticsTracker.tracker.track(AnalyticsEvent.ChangeDeliveryMethodError())

                _events.emit(
                    DeliveryMethodViewModelEvent.ShowDefaultErrorDialog(
                        title = strings.getString(R.string.dialog_server_error_title),
                        message = strings.getString(R.string.dialog_server_error_body),
                        retry = strings.getString(R.string.dialog_server_error_retry),
                        { onContinueCtaClicked() }
                    )
                )
            }

            is SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.RequestError -> {
                state.value = state.value.copy(loading = ViewOption.Content)
                analyticsTracker.tracker.track(AnalyticsEvent.ChangeDeliveryMethodError())
                // Title and message come from the result, and the dialog offers only a close
                // button, with no retry.
                _events.emit(
                    DeliveryMethodViewModelEvent.ShowBottomErrorDialog(
                        title = result.title,
                        message = result.message,
                        buttonText = strings.getString(R.string.error_dialog_default_close_button_text)
                    )
                )
            }

            SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult.NotFound -> {
                state.value = state.value.copy(loading = ViewOption.Content)
                // The label is the method name with spaces turned into underscores, for example
                // "Next Day" becomes "Next_Day". NavigateNext is emitted only after this tracking
                // call.
                analyticsTracker.tracker.track(
                    AnalyticsEvent.ChangedDeliveryMethod(
                        label = selectedDeliveryMethod.name.replace(" ", "_")
                    )
                )
                _events.emit(DeliveryMethodViewModelEvent.NavigateNext)
            }
        }
    }

    /**
     * loading takes three values here: Content when idle, FullscreenLoading during the summary
     * fetch and DefaultLoading during a submit. productSummary stays null until a Success load.
     */
    data class DeliveryMethodViewModelState(
        val loading: ViewOption,
        val productSummary: ProductSummary?
    )
}

/**
 * Events the screen handles once each: moving on, a dialog with a retry action, and a bottom
 * dialog with only a close button.
 */
sealed class DeliveryMethodViewModelEvent {
    object NavigateNext : DeliveryMethodViewModelEvent()
    /**
     * action holds the retry callback. As a data class with a lambda field, two instances are
     * equal only when they share the same lambda instance.
     */
    data class ShowDefaultErrorDialog(
        val title: String,
        val message: String,
        val retry: String,
        val action: () -> Unit
    ) : DeliveryMethodViewModelEvent()

    data class ShowBottomErrorDialog(
        val title: String,
        val message: String,
        val buttonText: String
    ) : DeliveryMethodViewModelEvent()
}
