/*
 * Drives the checkout review screen. Each UI handler launches work on the injected dispatcher in
 * viewModelScope. Results reach the screen through two flows: a StateFlow with the loading mode
 * and the current review model, and a SharedFlow of one-off effects such as dialogs and
 * navigation. Most handlers pass this view model to helper functions and classes, so all of them
 * read and write the same flows. A Google Pay confirmation or a purchase-state request sets
 * full-screen loading, calls a use case and restores content. It then maps the result to an
 * effect, an analytics report and sometimes an edit of the payment section.
 */
package com.dalterel.native_checkout.reviewOrder.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import usecase.ConfirmPurchaseGPayUseCase
import checkout5.ConfirmPurchaseUseCase
import checkout5.GetOrderDetailsUseCase
import checkout5.PaymentOutcomeHandler
import checkout5.PaymentOutcomeHandler.PaymentOutcome as Outcome
import checkout5.PaymentOutcomeHandler.PaymentError
import checkout5.PaymentOutcomeUseCase
import checkout5.PaymentOutcomeUseCase.PaymentOutcome
import checkout5.PreferenceWriter
import checkout5.UserCountryUseCase
import states.ViewOption
import app.analytics.events.AnalyticsEvent
import app.checkout.items.CheckoutItem.LegalInfo
import app.checkout.items.CheckoutItem.TypedCheckoutItem
import app.checkout.items.CheckoutItem.TypedCheckoutItem.Filled
import app.checkout.items.CheckoutItem.TypedCheckoutItem.Errored
import app.checkout.items.CheckoutItem.TypedCheckoutItem.ItemType
import app.checkout.review.ReviewOrderDetailsUiModel
import app.checkout.review.ReviewOrderUiFactory
import app.checkout.review.ConfirmPurchaseWithCardCoroutine
import app.checkout.review.DeliveryMethodSectionClickedCoroutine
import app.checkout.review.FirstLaunchCoroutine
import app.checkout.review.OpenLinkErrorCoroutine
import app.checkout.review.ShippingAddressSectionClickedReference
import app.checkout.review._optInMarketingChange
import app.checkout.review._paymentInfoClick
import app.checkout.review.GooglePayCtaClickedCoroutine
import app.checkout.review.GooglePayResultCoroutine
import app.checkout.review.NavigateBackCoroutine
import app.checkout.review.showExitCheckoutConfirmation
import app.checkout.review.loadOrderDetails as loadAndShowOrderDetails
import app.navigation2.PaymentContracts.PaymentResult
import app.util2.StringResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

class ReviewOrderDetailsViewModel(
    val dispatcher: CoroutineDispatcher,
    val strings: StringResolver,
    savedStateHandle: SavedStateHandle,
    val router: ReviewOrderUiFactory,
    val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    val confirmPurchaseUseCase: ConfirmPurchaseUseCase,
    private val getPurchaseStateUseCase: PaymentOutcomeUseCase,
    val getUserCountryUseCase: UserCountryUseCase,
    val analytics: PaymentOutcomeHandler,
    private val confirmPurchaseGPayUseCase: ConfirmPurchaseGPayUseCase,
    private val saveLastPaymentMethodTypeUseCase: PreferenceWriter,
) : ViewModel() {

    /**
     * Starts as content, with custom back handling off and no model. While uiModel is null,
     * findGooglePayStep returns null and markPaymentStepComplete does nothing.
     */
    val stateFlow = MutableStateFlow(State(ViewOption.Content, false, null))
    val state: StateFlow<State> = stateFlow

    /**
     * A MutableSharedFlow with the default zero replay and zero buffer. emit suspends until every
     * current collector has received the effect, and an effect emitted while nothing collects is
     * lost.
     */
    val effectChannel = MutableSharedFlow<ViewEffect>()
    val effects: SharedFlow<ViewEffect> = effectChannel

    /**
     * Read once at construction. The !! throws if the saved state lacks this key, so the screen
     * must be opened with it. Every use case call and effect below uses this id.
     */
    val checkoutOrderId: String = savedStateHandle.get<String>("checkoutOrderId")!!


    fun onPayWithCardClicked() {
        // Tracked before the coroutine is launched, so the attempt is recorded whatever the
        // confirmation later returns.
        analytics.eventSink.track(AnalyticsEvent.PurchaseAttempt("card"))

        // The outcome is requested once the purchase is confirmed.
        viewModelScope.launch(dispatcher) { ConfirmPurchaseWithCardCoroutine(this@ReviewOrderDetailsViewModel).invoke() }
    }

    /** A section was tapped: each section type opens its own screen. */
    fun onItemClicked(item: TypedCheckoutItem) {
        // Only these three item types react, and any other type falls to else and is ignored. The
        // shipping address handler runs directly on the caller's thread, while the other two are
        // launched on the dispatcher.
        when (item.type) {
            ItemType.ShippingAddress -> ShippingAddressSectionClickedReference(this)()
            ItemType.DeliveryMethod -> viewModelScope.launch(dispatcher) { DeliveryMethodSectionClickedCoroutine(this@ReviewOrderDetailsViewModel)() }
            is ItemType.PaymentMethod -> viewModelScope.launch(dispatcher) { _paymentInfoClick(this@ReviewOrderDetailsViewModel) }
            else -> Unit
        }
    }

    fun onOptInMarketingChanged(item: LegalInfo, isChecked: Boolean) {
        viewModelScope.launch(dispatcher) { _optInMarketingChange(this@ReviewOrderDetailsViewModel, item, isChecked) }
    }

    /** A legal link that the in-app web view can't show can't be opened. */
    suspend fun openExternalLink(link: String) {
        // Unlike the other handlers, this one launches nothing and suspends, so the caller must
        // supply the coroutine.
        OpenLinkErrorCoroutine(this, link)()
    }

    fun firstLaunch() {
        viewModelScope.launch(dispatcher) { FirstLaunchCoroutine(this@ReviewOrderDetailsViewModel)() }
    }

    fun onBackPressed() {
        viewModelScope.launch(dispatcher) { showExitCheckoutConfirmation() }
    }

    fun onNavigateBack() {
        viewModelScope.launch(dispatcher) { NavigateBackCoroutine(this@ReviewOrderDetailsViewModel)() }
    }

    fun onGooglePayCtaClicked() {
        viewModelScope.launch(dispatcher) { GooglePayCtaClickedCoroutine(this@ReviewOrderDetailsViewModel)() }
    }

    fun onGooglePayResult(result: PaymentResult?) {
        viewModelScope.launch(dispatcher) { GooglePayResultCoroutine(result, this@ReviewOrderDetailsViewModel)() }
    }

    fun onRetryClicked() {
        // The retry buttons of both Google Pay confirmation dialogs also call this, so their retry
        // reloads order details.
        viewModelScope.launch(dispatcher) {
            //Load order details again
            loadAndShowOrderDetails()
        }
    }


    // Confirms the purchase with the token returned by Google Pay
    suspend fun confirmGooglePayPurchase(token: String) {
        // copy keeps uiModel, so the model reads below still see it while loading is shown.
        stateFlow.value = stateFlow.value.copy(loading = ViewOption.FullscreenLoading)

        // False when no model is loaded yet or it has no LegalInfo. Only the first
        // LegalInfo counts.
        val isNative3DsGatewayEnabled = stateFlow.value.uiModel?.sections
            ?.filterIsInstance<LegalInfo>()
            ?.firstOrNull()
            ?.isNative3DsGatewayEnabled ?: false

        // Taken from the first PaymentMethod section. providerId is null when there is no model or
        // no such section, and it is passed to the use case as null.
        val itemType = findGooglePayStep()?.type
        val providerId = itemType.let { it as? ItemType.PaymentMethod }?.paymentProvider
        val result = confirmPurchaseGPayUseCase(
            paymentProviderId = providerId,
            checkoutOrderId = checkoutOrderId,
            googlePayToken = token,
            isNative3DsGatewayEnabled = isNative3DsGatewayEnabled
        )

        // Content is restored before branching, so a dialog appears over content rather than the
        // loader.
        stateFlow.value = stateFlow.value.copy(loading = ViewOption.Content)

        when (result) {
            ConfirmPurchaseGPayUseCase.Result.NoInternet -> {
                // Shows no internet connection dialog
                effectChannel.emit(
                    ViewEffect.ShowDefaultDialog(
                        title = strings.getString(R.string.dialog_no_internet_title),
                        message = strings.getString(R.string.dialog_no_internet_body),
                        positiveText = strings.getString(R.string.dialog_no_internet_retry),
                        positiveAction = { onRetryClicked() }
                    )
                )
            }
            ConfirmPurchaseGPayUseCase.Result.ServerError -> {
                effectChannel.emit(
                    ViewEffect.ShowDefaultDialog(
                        title = strings.getString(R.string.dialog_server_error_title),
                        message = strings.getString(R.string.dialog_server_error_body),
                        positiveText = strings.getString(R.string.dialog_server_error_retry),
                        positiveAction = { onRetryClicked() }
                    )
                )
            }
            // On Success, getPurchaseState launches its own coroutine to ask for the outcome, so
            // this function returns before the outcome is known.
            ConfirmPurchaseGPayUseCase.Result.Success -> getPurchaseState()
        }
    }

    suspend fun showPaymentFailedDialog() {
        // Reports the error, emits the dialog, then rewrites the payment section. Because emit
        // suspends, the section changes only after collectors have received the dialog.
        analytics.reportError(PaymentError.GenericError)

        effectChannel.emit(
            ViewEffect.ShowBottomErrorDialog(
                title = strings.getString(R.string.error_dialog_title_payment_failed),
                message = strings.getString(R.string.error_dialog_body_payment_failed),
                buttonText = strings.getString(R.string.error_dialog_default_close_button_text)
            )
        )
        markPaymentStepComplete()
    }

    suspend fun showPaymentRefusedDialog() {
        // Same sequence as showPaymentFailedDialog, differing only in the reported error and the
        // message body.
        analytics.reportError(PaymentError.PaymentRefused)

        effectChannel.emit(
            ViewEffect.ShowBottomErrorDialog(
                title = strings.getString(R.string.error_dialog_title_payment_failed),
                message = strings.getString(R.string.error_dialog_body_payment_refused),
                buttonText = strings.getString(R.string.error_dialog_default_close_button_text)
            )
        )
        markPaymentStepComplete()
    }

    /**
     * Returns the first TypedCheckoutItem in section order whose type is any PaymentMethod,
     * whatever its provider. Returns null when there is no model or no such section. Sections of
     * other kinds are dropped by filterIsInstance.
     */
    fun findGooglePayStep(): TypedCheckoutItem? = stateFlow.value.uiModel?.sections
        ?.filterIsInstance<TypedCheckoutItem>()
        ?.firstOrNull { it.type is ItemType.PaymentMethod }

    /**
     * Each call launches its own coroutine, so the retry lambdas below can call it from plain,
     * non-suspending code. The loading state wraps only the use case call.
     */
    fun getPurchaseState() {
        viewModelScope.launch(dispatcher) {
            stateFlow.value = stateFlow.value.copy(loading = ViewOption.FullscreenLoading)
            val purchaseStateResult = getPurchaseStateUseCase(checkoutOrderId)
            stateFlow.value = stateFlow.value.copy(loading = ViewOption.Content)

            // AuthorizationFailed, NoInternet and ServerError report GenericError here, while
            // Rejected and Declined report through their dialog helpers. AuthenticationRequired
            // reports nothing and hands the challenge URL to the screen. Unlike Rejected and
            // Declined, AuthorizationFailed leaves the payment section unchanged.
            when (purchaseStateResult) {
                is PaymentOutcome.AuthorizationFailed -> {
                    analytics.reportError(PaymentError.GenericError)
                    effectChannel.emit(
                        ViewEffect.ShowBottomErrorDialog(
                            title = strings.getString(R.string.error_dialog_title_payment_failed),
                            message = strings.getString(R.string.error_dialog_body_payment_failed_authorization),
                            buttonText = strings.getString(R.string.error_dialog_default_close_button_text)
                        )
                    )
                }
                is PaymentOutcome.AuthenticationRequired -> {
                    effectChannel.emit(
                        ViewEffect.ShowAuthenticationScreen(
                            checkoutOrderId = checkoutOrderId,
                            url3DSecureChallenge = purchaseStateResult.url3DSecureChallenge
                        )
                    )
                }
                // Retry calls getPurchaseState again for the same order id, so it asks for the
                // outcome again instead of reloading details.
                PaymentOutcome.NoInternet -> {
                    analytics.reportError(PaymentError.GenericError)
                    effectChannel.emit(
                        ViewEffect.ShowDefaultDialog(
                            title = strings.getString(R.string.dialog_no_internet_title),
                            message = strings.getString(R.string.dialog_no_internet_body),
                            positiveText = strings.getString(R.string.dialog_no_internet_retry),
                            positiveAction = { getPurchaseState() }
                        )
                    )
                }
                PaymentOutcome.ServerError -> {
                    analytics.reportError(PaymentError.GenericError)
                    effectChannel.emit(
                        ViewEffect.ShowDefaultDialog(
                            title = strings.getString(R.string.dialog_server_error_title),
                            message = strings.getString(R.string.dialog_server_error_body),
                            positiveText = strings.getString(R.string.dialog_server_error_retry),
                            positiveAction = { getPurchaseState() }
                        )
                    )
                }
                is PaymentOutcome.Rejected -> showPaymentFailedDialog()
                is PaymentOutcome.Declined -> showPaymentRefusedDialog()
                // Approved, Cancelled and Succeeded all emit the same ShowOutcomeScreen effect.
                // Approved and Succeeded both report Succeeded, and only Approved also stores the
                // payment type.
                PaymentOutcome.Approved -> onPurchaseStateSuccess()
                PaymentOutcome.Cancelled -> navigateToOutcomeFailure()
                PaymentOutcome.Succeeded -> navigateToOutcomeSuccess()
            }
        }
    }

    fun loadOrderDetails() {
        // Every call starts a new load, and calls are not merged, so two quick calls run two
        // loads.
        viewModelScope.launch(dispatcher) {
            loadAndShowOrderDetails()
        }
    }

    suspend fun navigateToOutcomeFailure() {
        // Reports Cancelled but opens the same outcome screen as a success. The screen receives
        // only the order id.
        analytics.reportOutcome(Outcome.Cancelled)
        effectChannel.emit(ViewEffect.ShowOutcomeScreen(checkoutOrderId = checkoutOrderId))
    }

    suspend fun navigateToOutcomeSuccess() {
        analytics.reportOutcome(Outcome.Succeeded)
        effectChannel.emit(ViewEffect.ShowOutcomeScreen(checkoutOrderId = checkoutOrderId))
    }

    suspend fun onPurchaseStateSuccess() {
        // The type comes from the first PaymentMethod section. When none is found, nothing is
        // saved, yet the outcome is still reported and the screen still opens.
        val paymentType = findGooglePayStep()?.type.let { it as? ItemType.PaymentMethod }?.paymentType
        paymentType?.let { saveLastPaymentMethodTypeUseCase.save(it.name) }

        analytics.reportOutcome(Outcome.Succeeded)
        effectChannel.emit(ViewEffect.ShowOutcomeScreen(checkoutOrderId = checkoutOrderId))
    }

    // Replaces the filled payment method section with its errored form, keeping its position
    fun markPaymentStepComplete() {
        // Does nothing when no model is loaded or when the first PaymentMethod section is not
        // Filled, for example when it is already Errored.
        stateFlow.value.uiModel?.let { uiModel ->
            val sections = uiModel.sections
            val payElement = findGooglePayStep() as? Filled ?: return

            val erroredItem = Errored(
                type = payElement.type,
                enabled = payElement.enabled,
                title = payElement.title,
                description1 = payElement.description1,
                description2 = payElement.description2
            )
            // Matching uses ==, so every section equal to payElement is swapped. The list keeps
            // its length and order.
            val newSections = sections.map { if (it == payElement) erroredItem else it }

            // copy on the current state keeps loading and isCustomBackPressedEnabled and replaces
            // only the model.
            stateFlow.value = stateFlow.value.copy(uiModel = uiModel.copy(sections = newSections))
        }
    }

    /**
     * isCustomBackPressedEnabled turns on once the order has moved past its first step, and a back
     * press then asks before leaving.
     */
    data class State(
        val loading: ViewOption,
        val isCustomBackPressedEnabled: Boolean,
        val uiModel: ReviewOrderDetailsUiModel?
    )

    /**
     * ShowDefaultDialog is the only effect that carries callbacks. The retry lambdas above arrive
     * in positiveAction, and the negative text and action default to null.
     */
    sealed class ViewEffect {
        object Empty : ViewEffect()
        data class ShowDefaultDialog(
            val title: String,
            val message: String,
            val positiveText: String,
            val positiveAction: (() -> Unit)? = null,
            val negativeText: String? = null,
            val negativeAction: (() -> Unit)? = null,
        ) : ViewEffect()
        data class ShowBottomErrorDialog(val title: String, val message: String, val buttonText: String) : ViewEffect()
        data class ShowOpenLinkError(val title: String, val message: String, val positiveButton: String) : ViewEffect()
        data class ShowAuthenticationScreen(val checkoutOrderId: String, val url3DSecureChallenge: String) : ViewEffect()
        data class ShowOutcomeScreen(val checkoutOrderId: String) : ViewEffect()
        data class ShowGooglePayScreen(val currency: String, val totalPrice: String, val retailerId: String) : ViewEffect()
        data class ShowShippingAddressUKScreen(val checkoutOrderId: String) : ViewEffect()
        data class ShowShippingAddressUSAScreen(val checkoutOrderId: String) : ViewEffect()
        data class ShowDeliveryMethodScreen(val checkoutOrderId: String) : ViewEffect()
        data class ShowPaymentInfoScreen(val checkoutOrderId: String) : ViewEffect()
    }
}
