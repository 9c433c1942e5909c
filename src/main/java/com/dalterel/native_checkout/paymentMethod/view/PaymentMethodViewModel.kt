/*
 * Drives the payment step from one MutableStateFlow of ViewState, which every change replaces with
 * a copy, and a SharedFlow of one-off effects. onFirstLaunch loads the options for the order id
 * held in saved state and maps them to UI models; while the option list is empty, onSaveClicked
 * returns without doing anything. Each server call wraps itself in a loading state and turns
 * failures into dialogs whose retry action is built on this view model. The name-on-card handlers,
 * the change handler and updateSaveEnabled also write into mutableState.
 */
package com.dalterel.native_checkout.paymentMethod.view

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment2.CardFormUiModel
import app.payment2.CardWidgetFormUiModel
import app.payment2.ChangeClickedLambda
import app.payment2.FirstLaunchAction
import app.payment2.NameOnCardFocusLambda
import app.payment2.NameOnCardTextLambda
import app.payment2.PaymentDetailsState
import app.payment2.PaymentOption
import app.payment2.PaymentProvider
import app.payment2.SaveClickedFunctionRef
import app.payment2.ValidatedFormFieldUiModel
import checkout2.AddCardUseCase
import checkout2.AddCardUseCase.AddCardUseCaseResult
import checkout2.GetPaymentOptionsUseCase
import checkout2.GetPaymentOptionsUseCase.GetPaymentOptionsUseCaseResult
import checkout2.PaymentMethodSelector
import checkout2.PaymentMethodStatus
import com.dalterel.lystapp.R
import com.stripe.android.model.CardBrand
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import states.ViewOption

/**
 * The payment step of native checkout: the payment options the server offers for the order (a card,
 * and Google Pay where the device and the shop allow it), the card form, and saving the chosen
 * option to the order. Saved, the screen goes back to the review.
 */
class PaymentMethodViewModel(
    @JvmField val dispatcher: CoroutineDispatcher,
    val stringResources: Resources,
    savedStateHandle: SavedStateHandle,
    private val getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
    private val addCardUseCase: AddCardUseCase,
    private val paymentMethodSelector: PaymentMethodSelector,
) : ViewModel() {

    /**
     * Read once at construction; the !! throws NullPointerException if the saved state has no
     * string under this key, so the screen must be opened with it.
     */
    private val checkoutOrderId: String = savedStateHandle.get<String>("checkoutOrderId")!!

    /**
     * Starting state: content showing, save disabled, no options, the save button hidden, and an
     * empty card form whose widget and name field both start invalid.
     */
    val mutableState = MutableStateFlow(
        ViewState(
            loading = ViewOption.Content,
            title = stringResources.getString(R.string.review_order_section_title_payment_info),
            saveCtaEnabled = false,
            paymentOptions = emptyList(),
            paymentMethodStatus = PaymentDetailsState.HideSaveButton,
            cardForm = CardFormUiModel(
                CardWidgetFormUiModel(false, null),
                ValidatedFormFieldUiModel(stringResources.getString(R.string.payment_method_name_on_card), "", false, null)
            ),
            acceptedCardBrands = listOf("visa", "mastercard", "amex", "discover", "jcb").map { CardBrand(it) },
        )
    )
    val state: StateFlow<ViewState> = mutableState

    /**
     * With the default settings there is no replay, so an effect emitted while nothing collects it
     * is lost, and emit suspends until every current collector has the effect.
     */
    private val effectChannel = MutableSharedFlow<ViewEffect>()
    val effects: SharedFlow<ViewEffect> = effectChannel

    fun onFirstLaunch() {
        viewModelScope.launch(dispatcher) {
            // Full-screen loading covers the request and is set back to Content before the result
            // is handled, so any dialog appears over the content.
            mutableState.value = mutableState.value.copy(loading = ViewOption.FullscreenLoading)
            val result = getPaymentOptionsUseCase(checkoutOrderId)
            mutableState.value = mutableState.value.copy(loading = ViewOption.Content)
            when (result) {
                is GetPaymentOptionsUseCaseResult.Success -> showOptions(result.getPaymentOptionsResult.paymentOptions,
                    result.getPaymentOptionsResult.paymentMethodStatus)
                // Failure and Unavailable both offer a retry built as FirstLaunchAction; they
                // differ only in the texts, no-internet against server error.
                GetPaymentOptionsUseCaseResult.Failure -> effectChannel.emit(noInternetDialog(FirstLaunchAction(this@PaymentMethodViewModel)))
                GetPaymentOptionsUseCaseResult.Unavailable -> effectChannel.emit(
                    ViewEffect.ShowDefaultErrorDialog(
                        stringResources.getString(R.string.dialog_server_error_title),
                        stringResources.getString(R.string.dialog_server_error_body),
                        stringResources.getString(R.string.dialog_server_error_retry),
                        FirstLaunchAction(this@PaymentMethodViewModel)
                    )
                )
            }
        }
    }

    /** A card already on the order shows its details; with Google Pay offered the list shows; else the card form. */
    private fun showOptions(options: List<checkout2.PaymentOption>, status: PaymentMethodStatus) {
        // Provider wrappers are converted one to one; an option without a provider keeps null,
        // which makes addCard return early for that option.
        val uiOptions = options.map { option ->
            val provider = when (val p = option.paymentProvider) {
                is checkout2.PaymentProvider.Intent -> PaymentProvider.Intent(p.value)
                is checkout2.PaymentProvider.Token -> PaymentProvider.Token(p.value)
                null -> null
            }
            // A card option counts as selected when the server says so or when it is the only
            // option: for [Card(isSelected = false)] the size is 1, so it shows selected. Google
            // Pay is never forced.
            when (option) {
                is checkout2.PaymentOption.GooglePay -> PaymentOption.GooglePay(option.isEnabled, option.isSelected, provider,
                    option.stripeAccountId, stringResources.getString(R.string.native_checkout_payment_method_google_pay), R.drawable.stripe_google_pay_mark)
                is checkout2.PaymentOption.Card -> PaymentOption.Card(option.isEnabled, option.isSelected || options.size == 1, provider,
                    option.stripeAccountId, stringResources.getString(R.string.payment_method_card), R.drawable.stripe_ic_unknown)
            }
        }
        // CardProvided shows the saved card with its last four, holder name and the brand icon
        // looked up from its code; Unknown shows the list; NotProvided shows the card form.
        val detailsState = when (status) {
            is PaymentMethodStatus.CardProvided ->
                PaymentDetailsState.CardProvided(status.last4, status.holderName, CardBrand.fromCode(status.brand).icon)
            PaymentMethodStatus.Unknown -> PaymentDetailsState.ShowPaymentList
            PaymentMethodStatus.NotProvided -> PaymentDetailsState.ShowCardDetails
        }
        // Save starts enabled only for a saved card or a selected Google Pay option. Example:
        // NotProvided with only a card option gives ShowCardDetails and save disabled, until
        // updateSaveEnabled sees a valid card and name.
        mutableState.value = mutableState.value.copy(
            paymentOptions = uiOptions,
            paymentMethodStatus = detailsState,
            saveCtaEnabled = detailsState is PaymentDetailsState.CardProvided || uiOptions.any { it is PaymentOption.GooglePay && it.isSelected },
        )
    }

    /**
     * The name handlers run their lambda in a coroutine on dispatcher, while
     * onChangePaymentMethodClicked runs its lambda at once on the caller's thread.
     */
    fun onFullNameChanged(text: String) {
        viewModelScope.launch(dispatcher) { NameOnCardTextLambda(this@PaymentMethodViewModel, text)() }
    }

    fun onFullNameFocusLost() {
        viewModelScope.launch(dispatcher) { NameOnCardFocusLambda(this@PaymentMethodViewModel, false)() }
    }

    fun onChangePaymentMethodClicked() = ChangeClickedLambda(this)()

    /** Saves what the screen shows: the card already on the order, Google Pay, or the card entered in the form. */
    fun onSaveClicked() {
        viewModelScope.launch(dispatcher) {
            val current = mutableState.value
            val selected = current.paymentOptions.firstOrNull { it.isSelected }
            when {
                // Order matters: a card already on the order wins and just goes back, and a
                // selected Google Pay option comes next. Otherwise the card path uses the selected
                // option, else the first Card option, and with neither it returns silently.
                // Example: [GooglePay unselected, Card unselected] goes to addCard with the Card.
                current.paymentMethodStatus is PaymentDetailsState.CardProvided -> effectChannel.emit(ViewEffect.NavigateBack)
                selected is PaymentOption.GooglePay -> selectGooglePay()
                else -> addCard(selected ?: current.paymentOptions.firstOrNull { it is PaymentOption.Card } ?: return@launch)
            }
        }
    }

    suspend fun selectGooglePay() {
        // Default loading rather than full screen while the selection is sent; Content is restored
        // before the effect is emitted.
        mutableState.value = mutableState.value.copy(loading = ViewOption.DefaultLoading)
        val result = paymentMethodSelector.select(checkoutOrderId, "")
        mutableState.value = mutableState.value.copy(loading = ViewOption.Content)
        when (result) {
            PaymentMethodSelector.SelectionResult.Available -> effectChannel.emit(ViewEffect.NavigateBack)
            // Unavailable offers a no-internet retry built as SaveClickedFunctionRef; every result
            // other than Available and Unavailable shows the payment failed sheet, which has no
            // retry.
            PaymentMethodSelector.SelectionResult.Unavailable -> effectChannel.emit(noInternetDialog(SaveClickedFunctionRef(this)))
            else -> effectChannel.emit(paymentFailedSheet())
        }
    }

    private suspend fun addCard(option: PaymentOption) {
        val form = mutableState.value.cardForm
        val cardParams = form.cardWidget.cardParams
        val provider = option.paymentProvider
        // Returns with no loading change and no effect when the card details are missing, the name
        // is invalid or the option has no provider.
        if (cardParams == null || !form.nameOnCard.isValid || provider == null) return
        mutableState.value = mutableState.value.copy(loading = ViewOption.DefaultLoading)
        val result = addCardUseCase(provider, checkoutOrderId, cardParams, option.stripeAccountId.orEmpty())
        mutableState.value = mutableState.value.copy(loading = ViewOption.Content)
        when (result) {
            AddCardUseCaseResult.Success -> effectChannel.emit(ViewEffect.NavigateBack)
            // Error gets the no-internet dialog with a retry built as SaveClickedFunctionRef; any
            // other non-success result gets the payment failed sheet.
            AddCardUseCaseResult.Error -> effectChannel.emit(noInternetDialog(SaveClickedFunctionRef(this)))
            else -> effectChannel.emit(paymentFailedSheet())
        }
    }

    private fun noInternetDialog(retry: () -> Unit) = ViewEffect.ShowDefaultErrorDialog(
        stringResources.getString(R.string.dialog_no_internet_title),
        stringResources.getString(R.string.dialog_no_internet_body),
        stringResources.getString(R.string.dialog_no_internet_retry),
        retry
    )

    private fun paymentFailedSheet() = ViewEffect.ShowBottomErrorDialog(
        stringResources.getString(R.string.error_dialog_title_payment_failed),
        stringResources.getString(R.string.error_dialog_body_payment_failed),
        stringResources.getString(R.string.error_dialog_default_close_button_text)
    )

    data class ViewState(
        val loading: ViewOption,
        val title: String,
        val saveCtaEnabled: Boolean,
        val paymentOptions: List<PaymentOption>,
        val paymentMethodStatus: PaymentDetailsState,
        val cardForm: CardFormUiModel,
        val acceptedCardBrands: List<CardBrand>,
    )

    sealed class ViewEffect {
        data class ShowBottomErrorDialog(val title: String, val message: String, val buttonText: String) : ViewEffect()
        data class ShowDefaultErrorDialog(val title: String, val message: String, val buttonText: String, val action: () -> Unit) : ViewEffect()
        object NavigateBack : ViewEffect()
    }

    companion object {
        /** The form's state, with save enabled only once the card and the name on it are both valid. */
        @JvmStatic
        fun updateSaveEnabled(viewModel: PaymentMethodViewModel, nextState: ViewState) {
            // Replaces the whole state with nextState, setting only the save flag: it is enabled
            // when both the card widget and the name field are valid, whatever the saved-card or
            // Google Pay state. Example: a valid card with an invalid name gives false.
            viewModel.mutableState.value = nextState.copy(
                saveCtaEnabled = nextState.cardForm.cardWidget.isValid && nextState.cardForm.nameOnCard.isValid
            )
        }
    }
}
