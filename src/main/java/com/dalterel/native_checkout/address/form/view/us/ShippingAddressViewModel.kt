/*
 * Drives the US shipping-and-billing address form of native checkout. It keeps the whole form as
 * one immutable State in a MutableStateFlow and sends one-shot Events (dialogs, navigation,
 * fetched address) through a MutableSharedFlow. onFirstLaunch loads the saved address for the
 * checkoutOrderId taken from SavedStateHandle, fills the fields and publishes the result. Field
 * edits arrive through the on… handlers, which launch steps on the injected dispatcher, and
 * updateState validates every new State before publishing it. onContinueCtaClicked turns on error
 * display, validates, and then either posts the address through PostShippingAddressUseCase or
 * moves focus to the first invalid field; billing fields matter only when
 * useShippingAddressAsBillingAddress is false.
 */
package com.dalterel.native_checkout.address.form.view.us

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belreza.address.form.ShippingAddressValidator
import belreza.address.form.UpdatedAddressFieldsVisibilityUseCase as ShippingAddressViewModelStateUpdates
import belreza.address.form.ShippingAddressReducer as UpdateAddressFieldsFocus
import belreza.address.form.ShippingAddressReducer.ShippingAddressAction
import app.analytics.events.AnalyticsEvent
import checkout.shipping.AddressAnalyticsTracker as AddressAnalytics
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.address.search.view.AddressSearchSource
import com.dalterel.native_checkout.address.search.view.SearchAddressResult
import app.form.bind.toSearchFieldModel as toSearchValidationInput
import app.form.bind.toDisplayModel as toValidationInput
import app.form.bind.applySearchField as withSearchValidation
import app.form.bind.applyValidatedField as withValidation
import ui.formfield.AddressSearchUiModel
import ui.formfield.FormFieldUiModel
import ui.formfield.OptionalFormFieldUiModel
import ui.formfield.RequiredFormFieldUiModel
import ui.formfield.TextFieldUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import checkout.mapper.ShippingAddressFormMapper as ShippingAddressMapper
import app.util2.StringResolver
import checkout.shipping.AddressAnalyticsTracker
import checkout.shipping.AddressAnalyticsTracker.AddressError
import checkout.shipping.AddressParam
import checkout.shipping.Completed
import checkout.shipping.FormState
import checkout.shipping.GenericError
import checkout.shipping.GetShippingAddressUseCase
import checkout.shipping.InvalidAddress
import checkout.shipping.PostShippingAddressRequestParams
import checkout.shipping.PostShippingAddressUseCase
import checkout.shipping.ShippingRefused
import states.ViewOption
import app.checkout.address.*
import belreza.address.form.*

class ShippingAddressViewModel internal constructor(
        val dispatcher: CoroutineDispatcher,
        private val validator: ShippingAddressValidator,
        private val strings: StringResolver,
        savedStateHandle: SavedStateHandle,
        private val getShippingAddressUseCase: GetShippingAddressUseCase,
        private val postShippingAddressUseCase: PostShippingAddressUseCase,
        private val addressAnalytics: AddressAnalytics,
        val shippingAddressViewModelStateUpdates: ShippingAddressViewModelStateUpdates,
        val uiEventSender: AddressAnalyticsTracker,
        private val shippingAddressMapper: ShippingAddressMapper,
        private val updateAddressFieldsFocus: UpdateAddressFieldsFocus
) : ViewModel() {

    // Full snapshot of the form. It is never mutated: each change builds a copy and assigns it to
    // stateFlow. Shipping and billing fields mirror each other, and each field's id is the ordinal
    // of its AddressViewComponentId, which handleFocusChange receives. The initial value in
    // stateFlow shows the shipping fields, hides the billing ones and sets
    // useShippingAddressAsBillingAddress to true.
    data class State(
            val loading: ViewOption,
            val title: String,
            val shippingFirstName: RequiredFormFieldUiModel,
            val shippingLastName: RequiredFormFieldUiModel,
            val emailAddress: RequiredFormFieldUiModel,
            val shippingPhoneNumber: RequiredFormFieldUiModel,
            val shippingAddressSearch: AddressSearchUiModel,
            val shippingAddManually: TextFieldUiModel,
            val shippingUsaState: RequiredFormFieldUiModel,
            val shippingAddressFirstLine: RequiredFormFieldUiModel,
            val shippingAddressSecondLine: OptionalFormFieldUiModel,
            val shippingZipCode: RequiredFormFieldUiModel,
            val shippingCity: RequiredFormFieldUiModel,
            val useShippingAddressAsBillingAddress: Boolean,
            val billingFirstName: RequiredFormFieldUiModel,
            val billingLastName: RequiredFormFieldUiModel,
            val billingPhoneNumber: RequiredFormFieldUiModel,
            val billingAddressSearch: AddressSearchUiModel,
            val billingAddManually: TextFieldUiModel,
            val billingUsaState: RequiredFormFieldUiModel,
            val billingAddressFirstLine: RequiredFormFieldUiModel,
            val billingAddressSecondLine: OptionalFormFieldUiModel,
            val billingZipCode: RequiredFormFieldUiModel,
            val billingCity: RequiredFormFieldUiModel,
            val showInvalidAddressError: Boolean
    ) {
        /**
         * Fields in form order, used by onContinueCtaClicked to pick the field that gets focus.
         * Order matters: if last name and city are both invalid, last name comes first and wins.
         * The search and add-manually models are left out, and the two optional second lines are
         * dropped later by filterIsInstance<RequiredFormFieldUiModel>. Shipping fields come before
         * billing ones, so a shipping error always takes focus first.
         */
        fun fields(): List<FormFieldUiModel> = listOf(
                shippingFirstName,
                shippingLastName,
                emailAddress,
                shippingPhoneNumber,
                shippingAddressFirstLine,
                shippingAddressSecondLine,
                shippingCity,
                shippingUsaState,
                shippingZipCode,
                billingFirstName,
                billingLastName,
                billingPhoneNumber,
                billingAddressFirstLine,
                billingAddressSecondLine,
                billingCity,
                billingUsaState,
                billingZipCode,
        )
    }

    // One-shot messages for the screen, sent through eventChannel rather than kept in State. A
    // retained State would replay a dialog on every new collector; an Event is delivered once.
    sealed class Event {
        /**
         * Dialog with a retry button. action is the code to run on retry; this file passes
         * onFirstLaunch for a failed fetch and onContinueCtaClicked for a failed submit.
         */
        data class ShowDefaultErrorDialog(
                val title: String,
                val message: String,
                val retry: String,
                val action: () -> Unit
        ) : Event()

        /**
         * Dismiss-only dialog without an action. For submit errors, title and message come
         * straight from the server response, and only the button text is resolved locally.
         */
        data class ShowBottomErrorDialog(
                val title: String,
                val message: String,
                val buttonText: String
        ) : Event()

        /**
         * Carries every loaded or picked value as plain strings. It is built by emitFetchedAddress
         * from the fields' userInput.
         */
        data class ShowFetchedAddress(
                val email: String,
                val shippingAddress: Address,
                val billingAddress: Address,
        ) : Event() {
            /**
             * One address flattened to strings; region holds the US state input, and addressLine2
             * may be whatever the optional field holds.
             */
            data class Address(
                    val firstName: String,
                    val lastName: String,
                    val phoneNumber: String,
                    val addressLine1: String,
                    val addressLine2: String,
                    val city: String,
                    val region: String,
                    val zipCode: String,
            )
        }

        /**
         * Emitted only when PostShippingAddressUseCase returns Success.
         */
        object ShippingAddressSaved : Event()

        /**
         * Asks the screen to open the state picker. source records which state field, shipping or
         * billing, the picked value belongs to.
         */
        data class OpenSelectStateView(
                val source: Source
        ) : Event() {

            @Keep
            sealed class Source : Parcelable {
                @Keep
                @Parcelize
                object Shipping : Source()

                @Keep
                @Parcelize
                object Billing : Source()
            }
        }

        /**
         * Asks the screen to open address search. The same source comes back in onAddressSelected
         * so the result lands in the right section.
         */
        data class OpenSearchAddressScreen(
                val source: AddressSearchSource
        ) : Event() {

            /**
             * The two sources onAddressSelected branches on. Because the class is sealed, that
             * when has no else branch, and a third source would have to be added there too.
             */
            sealed class SearchSource : AddressSearchSource {
                @Parcelize
                object ShippingSearchSource : SearchSource()

                @Parcelize
                object BillingSearchSource : SearchSource()
            }
        }

        /**
         * Emitted by onWebFallbackClicked and by handleFocusChange when the reducer reports
         * NoChange.
         */
        object ClosePage : Event()
    }

    // Created with no replay and no buffer. emit suspends until every current collector has taken
    // the event, and an event emitted while nothing collects is dropped.
    val eventChannel = MutableSharedFlow<Event>()
    // Read once at construction. The !! throws a NullPointerException when the key is absent, so
    // the screen must always be opened with a checkoutOrderId argument.
    val checkoutOrderId = savedStateHandle.get<String>("checkoutOrderId")!!
    // Initial form: content visible, shipping fields shown, billing fields hidden, both
    // add-manually models disabled, no invalid-address banner. Labels are resolved through
    // StringResolver once, here, and are not resolved again afterwards.
    val stateFlow = MutableStateFlow(
            State(
                    loading = ViewOption.Content,
                    title = strings.getString(R.string.shipping_address_title),
                    shippingFirstName = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_first_name),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingFirstName.ordinal,
                    ),
                    shippingLastName = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_last_name),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingLastName.ordinal,
                    ),
                    emailAddress = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_email),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingEmailAddress.ordinal,
                    ),
                    shippingPhoneNumber = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_phone_number),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingPhoneNumber.ordinal,
                    ),
                    shippingAddressSearch = AddressSearchUiModel(
                            hint = strings.getString(R.string.shipping_address_label_address_lookup),
                            text = strings.getString(R.string.shipping_address_label_search_for_address),
                    ),
                    shippingAddManually = TextFieldUiModel(
                            strings.getString(R.string.address_search_add_manually),
                            false
                    ),
                    shippingAddressFirstLine = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_address_first_line),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingAddressFirstLine.ordinal,
                    ),
                    shippingAddressSecondLine = OptionalFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_address_second_line),
                            id = AddressViewComponentId.ShippingAddressSecondLine.ordinal,
                            isVisible = true
                    ),
                    shippingCity = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_city),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingCity.ordinal,
                    ),
                    shippingUsaState = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_state),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingState.ordinal
                    ),
                    shippingZipCode = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_zipcode),
                            isVisible = true,
                            id = AddressViewComponentId.ShippingZipCode.ordinal
                    ),
                    useShippingAddressAsBillingAddress = true,
                    billingFirstName = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_first_name),
                            isVisible = false,
                            id = AddressViewComponentId.BillingFirstName.ordinal,
                    ),
                    billingLastName = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_last_name),
                            isVisible = false,
                            id = AddressViewComponentId.BillingLastName.ordinal,
                    ),
                    billingPhoneNumber = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_phone_number),
                            isVisible = false,
                            id = AddressViewComponentId.BillingPhoneNumber.ordinal,
                    ),
                    billingAddressSearch = AddressSearchUiModel(
                            hint = strings.getString(R.string.shipping_address_label_address_lookup),
                            text = strings.getString(R.string.shipping_address_label_search_for_address),
                    ),
                    billingAddManually = TextFieldUiModel(
                            strings.getString(R.string.address_search_add_manually),
                            false
                    ),
                    billingAddressFirstLine = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_address_first_line),
                            isVisible = false,
                            id = AddressViewComponentId.BillingAddressFirstLine.ordinal,
                    ),
                    billingAddressSecondLine = OptionalFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_address_second_line),
                            isVisible = false,
                            id = AddressViewComponentId.BillingAddressSecondLine.ordinal
                    ),
                    billingCity = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_city),
                            isVisible = false,
                            id = AddressViewComponentId.BillingCity.ordinal
                    ),
                    billingUsaState = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_state),
                            isVisible = false,
                            id = AddressViewComponentId.BillingState.ordinal
                    ),
                    billingZipCode = RequiredFormFieldUiModel(
                            label = strings.getString(R.string.shipping_address_label_zipcode),
                            isVisible = false,
                            id = AddressViewComponentId.BillingZipCode.ordinal
                    ),
                    showInvalidAddressError = false
            )
    )

    // Read-only view of stateFlow for the UI, so only this class can replace the state.
    val state: StateFlow<State> = stateFlow
    // The same flow as eventChannel, typed as SharedFlow so collectors can't emit into it.
    val loadingChannel: SharedFlow<Event> = eventChannel

    // Every state passed in is validated before it replaces the current value, so errorText always
    // matches the current input. Callers such as onAddressSelected rely on this instead of
    // validating themselves.
    suspend fun updateState(newState: State) {
        val stateWithVisibleErrors: State = newState.applyValidation()
        stateFlow.value = stateWithVisibleErrors
    }

    // Runs in its own coroutine on dispatcher. When the form is valid, the submit also runs inside
    // this coroutine, so a retry from the submit dialog starts the whole check again.
    fun onContinueCtaClicked() = viewModelScope.launch(dispatcher) {
        // Tracked on every tap, before validation, so attempts that fail validation are counted
        // too.
        uiEventSender.eventChannel.track(AnalyticsEvent.ViewedWishlist2)
        // The snapshot read here is the base for the copy below. It is a plain read, so an edit
        // published during this coroutine is overwritten by the copy.
        val state = stateFlow.value
        // The search field shows an error while none of the address fields are shown
        val showErrorsForShippingSearch = state.shippingAddressSearch.isVisible &&
                !state.shippingAddressFirstLine.isVisible &&
                !state.shippingAddressSecondLine.isVisible &&
                !state.shippingCity.isVisible &&
                !state.shippingZipCode.isVisible

        // Same rule as for shipping, plus the billing section must be in use. With
        // useShippingAddressAsBillingAddress true, the billing search never shows an error.
        val showErrorsForBillingSearch = state.billingAddressSearch.isVisible &&
                !state.billingAddressFirstLine.isVisible &&
                !state.billingAddressSecondLine.isVisible &&
                !state.billingCity.isVisible &&
                !state.billingZipCode.isVisible &&
                !state.useShippingAddressAsBillingAddress

        // Show the errors of all required fields
        val stateWithVisibleErrors: State = stateFlow.value.copy(
                shippingFirstName = state.shippingFirstName.copy(shouldShowError = true),
                shippingLastName = state.shippingLastName.copy(shouldShowError = true),
                emailAddress = state.emailAddress.copy(shouldShowError = true),
                shippingPhoneNumber = state.shippingPhoneNumber.copy(shouldShowError = true),
                shippingAddressSearch = state.shippingAddressSearch.copy(shouldShowError = showErrorsForShippingSearch),
                shippingAddressFirstLine = state.shippingAddressFirstLine.copy(shouldShowError = true),
                shippingZipCode = state.shippingZipCode.copy(shouldShowError = true),
                shippingCity = state.shippingCity.copy(shouldShowError = true),
                shippingUsaState = state.shippingUsaState.copy(shouldShowError = true),
                billingFirstName = state.billingFirstName.copy(shouldShowError = true),
                billingLastName = state.billingLastName.copy(shouldShowError = true),
                billingPhoneNumber = state.billingPhoneNumber.copy(shouldShowError = true),
                billingAddressSearch = state.billingAddressSearch.copy(shouldShowError = showErrorsForBillingSearch),
                billingAddressFirstLine = state.billingAddressFirstLine.copy(shouldShowError = true),
                billingZipCode = state.billingZipCode.copy(shouldShowError = true),
                billingCity = state.billingCity.copy(shouldShowError = true),
                billingUsaState = state.billingUsaState.copy(shouldShowError = true),
        ).applyValidation()

        // Only required shipping fields count. The optional second line and the search model don't
        // affect validity.
        val isShippingAddressValid = with(stateWithVisibleErrors) {
            shippingFirstName.isValid && shippingLastName.isValid && emailAddress.isValid &&
                    shippingPhoneNumber.isValid && shippingUsaState.isValid && shippingAddressFirstLine.isValid &&
                    shippingZipCode.isValid && shippingCity.isValid
        }
        // Computed even when billing is not in use. The flag is applied only in isFormValid below.
        val isBillingAddressValid = with(stateWithVisibleErrors) {
            billingFirstName.isValid && billingLastName.isValid && billingPhoneNumber.isValid &&
                    billingUsaState.isValid && billingAddressFirstLine.isValid && billingZipCode.isValid &&
                    billingCity.isValid
        }
        // && binds tighter than ||, so this reads (shipping && useShipping) || (shipping &&
        // billing). Example: shipping valid, flag true, billing invalid gives true; the same with
        // the flag false gives false; shipping invalid always gives false.
        val isFormValid: Boolean =
                isShippingAddressValid && stateWithVisibleErrors.useShippingAddressAsBillingAddress ||
                        isShippingAddressValid && isBillingAddressValid

        // Submits from the validated snapshot's userInput values, which submitShippingAddress
        // reads back from stateFlow.
        if (isFormValid) {
            submitShippingAddress()
        } else {
            // Never null here. An invalid form means some field checked above is invalid, and all
            // of them are RequiredFormFieldUiModel entries in fields(). With the flag true, a
            // failure means a shipping field failed, and shipping fields come first, so a hidden
            // billing field is not chosen.
            val firstInvalidField = stateWithVisibleErrors.fields().filterIsInstance<RequiredFormFieldUiModel>().firstOrNull { !it.isValid }
            // Move the focus to the first invalid field
            stateFlow.value = with(stateWithVisibleErrors) {
                // === compares identity with the instance taken from stateWithVisibleErrors, so
                // exactly one field gets requestFocus true and every other required field is reset
                // to false, clearing any earlier request. This state is assigned directly, without
                // updateState, because applyValidation has already run on it.
                copy(
                        shippingFirstName = shippingFirstName.copy(requestFocus = shippingFirstName === firstInvalidField),
                        shippingLastName = shippingLastName.copy(requestFocus = shippingLastName === firstInvalidField),
                        emailAddress = emailAddress.copy(requestFocus = emailAddress === firstInvalidField),
                        shippingPhoneNumber = shippingPhoneNumber.copy(requestFocus = shippingPhoneNumber === firstInvalidField),
                        shippingUsaState = shippingUsaState.copy(requestFocus = shippingUsaState === firstInvalidField),
                        shippingAddressFirstLine = shippingAddressFirstLine.copy(requestFocus = shippingAddressFirstLine === firstInvalidField),
                        shippingZipCode = shippingZipCode.copy(requestFocus = shippingZipCode === firstInvalidField),
                        shippingCity = shippingCity.copy(requestFocus = shippingCity === firstInvalidField),
                        billingFirstName = billingFirstName.copy(requestFocus = billingFirstName === firstInvalidField),
                        billingLastName = billingLastName.copy(requestFocus = billingLastName === firstInvalidField),
                        billingPhoneNumber = billingPhoneNumber.copy(requestFocus = billingPhoneNumber === firstInvalidField),
                        billingUsaState = billingUsaState.copy(requestFocus = billingUsaState === firstInvalidField),
                        billingAddressFirstLine = billingAddressFirstLine.copy(requestFocus = billingAddressFirstLine === firstInvalidField),
                        billingZipCode = billingZipCode.copy(requestFocus = billingZipCode === firstInvalidField),
                        billingCity = billingCity.copy(requestFocus = billingCity === firstInvalidField),
                )
            }
        }
    }

    // Also serves as the retry action of the fetch error dialogs, and each retry launches a fresh
    // coroutine.
    fun onFirstLaunch() = viewModelScope.launch(dispatcher) {
        fetchShippingAddress()
    }

    // Shows the full-screen loader only around the network call. Content is restored before the
    // result is inspected, so no outcome leaves the loader on.
    private suspend fun fetchShippingAddress() {
        stateFlow.value = stateFlow.value.copy(loading = ViewOption.FullscreenLoading)
        // The when expressions below have no else branch, so they cover exactly NoAddress,
        // Unavailable and Success; a new result type would stop them compiling.
        val result = getShippingAddressUseCase(checkoutOrderId)
        stateFlow.value = stateFlow.value.copy(loading = ViewOption.Content)

        uiEventSender.eventChannel.track(
                when (result) {
                    // Both unsuccessful results map to the same analytics event.
                    GetShippingAddressUseCase.Result.NoAddress,
                    GetShippingAddressUseCase.Result.Unavailable -> AnalyticsEvent.ViewedOrderConfirmation
                    is GetShippingAddressUseCase.Result.Success -> AnalyticsEvent.ViewedHome
                }
        )

        // NoAddress opens the no-internet dialog and Unavailable opens the server-error dialog.
        // Both retry through onFirstLaunch. Success fills the form.
        when (result) {
            GetShippingAddressUseCase.Result.NoAddress -> eventChannel.emit(
                    Event.ShowDefaultErrorDialog(
                            strings.getString(R.string.dialog_no_internet_title),
                            strings.getString(R.string.dialog_no_internet_body),
                            strings.getString(R.string.dialog_no_internet_retry)
                    ) {
                        // Runs from the dialog after this coroutine has finished, so it starts a
                        // new fetch rather than resuming this one.
                        onFirstLaunch()
                    }
            )
            GetShippingAddressUseCase.Result.Unavailable -> eventChannel.emit(
                    Event.ShowDefaultErrorDialog(
                            strings.getString(R.string.dialog_server_error_title),
                            strings.getString(R.string.dialog_server_error_body),
                            strings.getString(R.string.dialog_server_error_retry)
                    ) {
                        onFirstLaunch()
                    }
            )
            is GetShippingAddressUseCase.Result.Success -> onGetShippingAddressSuccess(result)
        }
    }

    // Purchase-intent tracking is sent first. The fetched values are then written straight into
    // userInput, not through updateFieldValue, so resetIfPending is not called and no validation
    // runs at this point.
    private suspend fun onGetShippingAddressSuccess(result: GetShippingAddressUseCase.Result.Success) {
        uiEventSender.trackPurchaseIntent(result.analytics.purchaseIntentSessionId, result.analytics.checkoutOrderState)
        val state = stateFlow.value
        // Copies every field, including billing, even when useShippingAddressAsBillingAddress
        // comes back true. Those values stay in state but are not submitted while the flag is set.
        val newState = state.copy(
                emailAddress = state.emailAddress.copy(userInput = result.email),
                shippingFirstName = state.shippingFirstName.copy(userInput = result.shippingAddress.firstName),
                shippingLastName = state.shippingLastName.copy(userInput = result.shippingAddress.lastName),
                shippingPhoneNumber = state.shippingPhoneNumber.copy(userInput = result.shippingAddress.phoneNumber),
                shippingAddressFirstLine = state.shippingAddressFirstLine.copy(userInput = result.shippingAddress.addressLine1),
                shippingAddressSecondLine = state.shippingAddressSecondLine.copy(userInput = result.shippingAddress.addressLine2),
                shippingCity = state.shippingCity.copy(userInput = result.shippingAddress.city),
                shippingUsaState = state.shippingUsaState.copy(userInput = result.shippingAddress.region),
                shippingZipCode = state.shippingZipCode.copy(userInput = result.shippingAddress.zipCode),
                useShippingAddressAsBillingAddress = result.useShippingAddressAsBillingAddress,
                billingFirstName = state.billingFirstName.copy(userInput = result.billingAddress.firstName),
                billingLastName = state.billingLastName.copy(userInput = result.billingAddress.lastName),
                billingPhoneNumber = state.billingPhoneNumber.copy(userInput = result.billingAddress.phoneNumber),
                billingAddressFirstLine = state.billingAddressFirstLine.copy(userInput = result.billingAddress.addressLine1),
                billingAddressSecondLine = state.billingAddressSecondLine.copy(userInput = result.billingAddress.addressLine2),
                billingCity = state.billingCity.copy(userInput = result.billingAddress.city),
                billingUsaState = state.billingUsaState.copy(userInput = result.billingAddress.region),
                billingZipCode = state.billingZipCode.copy(userInput = result.billingAddress.zipCode),
        )
        // Emitted from newState before the state passes through
        // ShippingAddressViewModelStateUpdates. Only userInput is read, and this update doesn't
        // touch it.
        emitFetchedAddress(newState)
        updateAddressFormState(newState, result)
    }

    // Publishes the fetched form. When the server flags errors, every address field is put in an
    // error state; otherwise only the banner flag is cleared.
    private suspend fun updateAddressFormState(
            newState: State,
            result: GetShippingAddressUseCase.Result.Success
    ) {
        // The injected ShippingAddressViewModelStateUpdates gets the fetched state and false. Its
        // result is the base for both branches below.
        val updatedState = shippingAddressViewModelStateUpdates(newState, false)
        // Assigned directly, not through updateState, so the blank error texts set below are not
        // replaced by a validation pass. They stay until a field edit (updateFieldValue clears
        // errorText) or a later validation overwrites them.
        stateFlow.value = when (result.formState) {
            // Mark all address fields as erroneous and show the invalid address error
            FormState.HasErrors -> updatedState.copy(
                    shippingUsaState = updatedState.shippingUsaState.copy(errorText = " "),
                    shippingAddressFirstLine = updatedState.shippingAddressFirstLine.copy(errorText = " "),
                    shippingAddressSecondLine = updatedState.shippingAddressSecondLine.copy(errorText = " "),
                    shippingZipCode = updatedState.shippingZipCode.copy(errorText = " "),
                    shippingCity = updatedState.shippingCity.copy(errorText = " "),
                    billingUsaState = updatedState.billingUsaState.copy(errorText = " "),
                    billingAddressFirstLine = updatedState.billingAddressFirstLine.copy(errorText = " "),
                    billingAddressSecondLine = updatedState.billingAddressSecondLine.copy(errorText = " "),
                    billingZipCode = updatedState.billingZipCode.copy(errorText = " "),
                    billingCity = updatedState.billingCity.copy(errorText = " "),
                    showInvalidAddressError = true
            )
            // Clears only the banner flag. Field error texts already in updatedState are kept.
            FormState.NoErrors -> updatedState.copy(showInvalidAddressError = false)
        }
    }

    // Launches a coroutine because emit is a suspend function and this handler is called from
    // plain UI code.
    fun onWebFallbackClicked() {
        viewModelScope.launch(dispatcher) {
            eventChannel.emit(Event.ClosePage)
        }
    }

    // Builds the event from userInput only. Validation state, visibility and focus are not part of
    // it.
    private suspend fun emitFetchedAddress(state: State) {
        val event = Event.ShowFetchedAddress(
                email = state.emailAddress.userInput,
                shippingAddress =
                Event.ShowFetchedAddress.Address(
                        firstName = state.shippingFirstName.userInput,
                        lastName = state.shippingLastName.userInput,
                        phoneNumber = state.shippingPhoneNumber.userInput,
                        addressLine1 = state.shippingAddressFirstLine.userInput,
                        addressLine2 = state.shippingAddressSecondLine.userInput,
                        city = state.shippingCity.userInput,
                        region = state.shippingUsaState.userInput,
                        zipCode = state.shippingZipCode.userInput
                ),
                billingAddress =
                Event.ShowFetchedAddress.Address(
                        firstName = state.billingFirstName.userInput,
                        lastName = state.billingLastName.userInput,
                        phoneNumber = state.billingPhoneNumber.userInput,
                        addressLine1 = state.billingAddressFirstLine.userInput,
                        addressLine2 = state.billingAddressSecondLine.userInput,
                        city = state.billingCity.userInput,
                        region = state.billingUsaState.userInput,
                        zipCode = state.billingZipCode.userInput
                )
        )
        // Suspends until the screen's collectors take the event, so callers continue only after it
        // has been delivered or found no collector.
        eventChannel.emit(event)
    }

    // Posts the form and turns the response into an event. Called only from onContinueCtaClicked
    // after validation passes.
    private suspend fun submitShippingAddress() {
        // Now show loading indicator
        stateFlow.value = stateFlow.value.copy(loading = ViewOption.DefaultLoading)
        // Read after the loading change, so it holds the same inputs that were validated, plus the
        // new loading value.
        val state = stateFlow.value
        // countryCode is fixed to "US", and region carries the state field's input.
        val shippingAddressParams = AddressParam(
                firstName = state.shippingFirstName.userInput,
                lastName = state.shippingLastName.userInput,
                phoneNumber = state.shippingPhoneNumber.userInput,
                addressLine1 = state.shippingAddressFirstLine.userInput,
                addressLine2 = state.shippingAddressSecondLine.userInput,
                city = state.shippingCity.userInput,
                countryCode = "US",
                region = state.shippingUsaState.userInput,
                zipCode = state.shippingZipCode.userInput
        )

        // With the flag on, the shipping AddressParam object itself is sent as the billing
        // address, and the hidden billing fields are ignored.
        val billingAddressParams = if (state.useShippingAddressAsBillingAddress) {
            shippingAddressParams
        } else {
            AddressParam(
                    firstName = state.billingFirstName.userInput,
                    lastName = state.billingLastName.userInput,
                    phoneNumber = state.billingPhoneNumber.userInput,
                    addressLine1 = state.billingAddressFirstLine.userInput,
                    addressLine2 = state.billingAddressSecondLine.userInput,
                    city = state.billingCity.userInput,
                    countryCode = "US",
                    region = state.billingUsaState.userInput,
                    zipCode = state.billingZipCode.userInput
            )
        }

        // The flag is sent as well, so the receiver gets both the choice and the address pair.
        val params = PostShippingAddressRequestParams(
                email = state.emailAddress.userInput,
                useShippingAddressAsBillingAddress = state.useShippingAddressAsBillingAddress,
                shippingAddress = shippingAddressParams,
                billingAddress = billingAddressParams,
                checkoutOrderId = checkoutOrderId
        )

        // The when below covers the use case's Failure and Success plus the Completed,
        // GenericError, InvalidAddress and ShippingRefused results.
        val response = postShippingAddressUseCase.submit(params)
        // Loading is cleared before any event is emitted, so a dialog never opens over the loader.
        stateFlow.value = stateFlow.value.copy(loading = ViewOption.Content)

        when (response) {
            // Network-style failure: the no-internet dialog, with a retry that re-runs
            // onContinueCtaClicked, validating and submitting again from the current state.
            PostShippingAddressUseCase.PostShippingAddressResult.Failure -> {
                uiEventSender.trackError(AddressError.GenericError)
                eventChannel.emit(
                        Event.ShowDefaultErrorDialog(
                                strings.getString(R.string.dialog_no_internet_title),
                                strings.getString(R.string.dialog_no_internet_body),
                                strings.getString(R.string.dialog_no_internet_retry)
                        ) {
                            onContinueCtaClicked()
                        }
                )
            }

            PostShippingAddressUseCase.PostShippingAddressResult.Success -> {
                eventChannel.emit(Event.ShippingAddressSaved)
            }

            // Tracked as a generic error and shown as the server-error dialog, with the same retry
            // path as Failure.
            Completed -> {
                uiEventSender.trackError(AddressError.GenericError)
                eventChannel.emit(
                        Event.ShowDefaultErrorDialog(
                                strings.getString(R.string.dialog_server_error_title),
                                strings.getString(R.string.dialog_server_error_body),
                                strings.getString(R.string.dialog_server_error_retry)
                        ) {
                            onContinueCtaClicked()
                        }
                )
            }

            is GenericError -> {
                // This branch and the two below show the server's own title and message in a
                // bottom dialog with a close button. Only the tracked error type differs: generic,
                // invalid address or refused address.
                uiEventSender.trackError(AddressError.GenericError)
                eventChannel.emit(
                        Event.ShowBottomErrorDialog(
                                response.title,
                                response.message,
                                strings.getString(R.string.error_dialog_default_close_button_text)
                        )
                )
            }

            is InvalidAddress -> {
                uiEventSender.trackError(AddressError.InvalidAddressError)
                eventChannel.emit(
                        Event.ShowBottomErrorDialog(
                                response.title,
                                response.message,
                                strings.getString(R.string.error_dialog_default_close_button_text)
                        )
                )
            }
            is ShippingRefused -> {
                uiEventSender.trackError(AddressError.RefusedAddressError)
                eventChannel.emit(
                        Event.ShowBottomErrorDialog(
                                response.title,
                                response.message,
                                strings.getString(R.string.error_dialog_default_close_button_text)
                        )
                )
            }
        }
    }

    // requestFocus is always cleared. Once a field is disabled, its error display stays on:
    // isEnabled false gives true; isEnabled true keeps the current shouldShowError, so a field
    // that already showed an error keeps showing it.
    fun RequiredFormFieldUiModel.updateEnabledState(isEnabled: Boolean) =
            copy(requestFocus = false, shouldShowError = isEnabled.not() || shouldShowError)

    // resetIfPending runs on every edit before the copy. The new value starts clean: no error text
    // and no error display until the next validation or continue tap, and no focus request, so the
    // view doesn't pull focus back to the field.
    fun RequiredFormFieldUiModel.updateFieldValue(newValue: String): RequiredFormFieldUiModel {
        uiEventSender.resetIfPending()
        return copy(userInput = newValue, requestFocus = false, errorText = null, shouldShowError = false)
    }


    // Pure computation: turns each field into its validation input, validates it, and writes the
    // result back; the caller decides when to publish. The shipping fields use the plain …Ref
    // validators and the billing fields use the …Alt variants. Billing fields are validated
    // whether or not they are in use.
    internal fun State.applyValidation(): State {
        val shippingFirstNameInput = shippingFirstName.toValidationInput()
        val shippingLastNameInput = shippingLastName.toValidationInput()
        val emailAddressInput = emailAddress.toValidationInput()
        val shippingPhoneNumberInput = shippingPhoneNumber.toValidationInput()
        val shippingAddressSearchInput = shippingAddressSearch.toSearchValidationInput()
        val shippingUsaStateInput = shippingUsaState.toValidationInput()
        val shippingAddressFirstLineInput = shippingAddressFirstLine.toValidationInput()
        val shippingZipCodeInput = shippingZipCode.toValidationInput()
        val shippingCityInput = shippingCity.toValidationInput()
        val billingFirstNameInput = billingFirstName.toValidationInput()
        val billingLastNameInput = billingLastName.toValidationInput()
        val billingPhoneNumberInput = billingPhoneNumber.toValidationInput()
        val billingAddressSearchInput = billingAddressSearch.toSearchValidationInput()
        val billingUsaStateInput = billingUsaState.toValidationInput()
        val billingAddressFirstLineInput = billingAddressFirstLine.toValidationInput()
        val billingZipCodeInput = billingZipCode.toValidationInput()
        val billingCityInput = billingCity.toValidationInput()

        val shippingFirstNameResult = validator.validateField(shippingFirstNameInput, ValidateFirstNameRef(validator))
        val shippingLastNameResult = validator.validateField(shippingLastNameInput, ValidateLastNameRef(validator))
        val emailAddressResult = validator.validateField(emailAddressInput, ValidateEmailRef(validator))
        val shippingPhoneNumberResult = validator.validateField(shippingPhoneNumberInput, ValidatePhoneNumberRef(validator))
        val shippingUsaStateResult = validator.validateField(shippingUsaStateInput, ValidateStateRef(validator))
        val shippingAddressFirstLineResult = validator.validateField(shippingAddressFirstLineInput, ValidateAddressRef(validator))
        val shippingZipCodeResult = validator.validateField(shippingZipCodeInput, ValidateZipCodeRef(validator))
        val shippingCityResult = validator.validateField(shippingCityInput, ValidateCityRef(validator))
        // The search result is derived from the first-line, zip and city results, so those three
        // must be computed before this call.
        val shippingAddressSearchResult = validator.validateAddressCombination(
                shippingAddressSearchInput,
                shippingAddressFirstLineResult,
                shippingZipCodeResult,
                shippingCityResult
        )
        val billingFirstNameResult = validator.validateField(billingFirstNameInput, ValidateFirstNameAltRef(validator))
        val billingLastNameResult = validator.validateField(billingLastNameInput, ValidateLastNameAltRef(validator))
        val billingPhoneNumberResult = validator.validateField(billingPhoneNumberInput, ValidatePhoneNumberAltRef(validator))
        val billingUsaStateResult = validator.validateField(billingUsaStateInput, ValidateStateAltRef(validator))
        val billingAddressFirstLineResult = validator.validateField(billingAddressFirstLineInput, ValidateAddressAltRef(validator))
        val billingZipCodeResult = validator.validateField(billingZipCodeInput, ValidateZipCodeAltRef(validator))
        val billingCityResult = validator.validateField(billingCityInput, ValidateCityAltRef(validator))
        val billingAddressSearchResult = validator.validateAddressCombination(
                billingAddressSearchInput,
                billingAddressFirstLineResult,
                billingZipCodeResult,
                billingCityResult
        )

        // The optional second lines get no validation and always come back with errorText null.
        // The add-manually models, visibility, focus and the banner flag are left as they are.
        return copy(
            shippingFirstName = shippingFirstName.withValidation(shippingFirstNameResult),
            shippingLastName = shippingLastName.withValidation(shippingLastNameResult),
            emailAddress = emailAddress.withValidation(emailAddressResult),
            shippingPhoneNumber = shippingPhoneNumber.withValidation(shippingPhoneNumberResult),
            shippingAddressSearch = shippingAddressSearch.withSearchValidation(shippingAddressSearchResult),
            shippingAddressFirstLine = shippingAddressFirstLine.withValidation(shippingAddressFirstLineResult),
            shippingAddressSecondLine = shippingAddressSecondLine.copy(errorText = null),
            shippingZipCode = shippingZipCode.withValidation(shippingZipCodeResult),
            shippingCity = shippingCity.withValidation(shippingCityResult),
            shippingUsaState = shippingUsaState.withValidation(shippingUsaStateResult),

            billingFirstName = billingFirstName.withValidation(billingFirstNameResult),
            billingLastName = billingLastName.withValidation(billingLastNameResult),
            billingPhoneNumber = billingPhoneNumber.withValidation(billingPhoneNumberResult),
            billingAddressSearch = billingAddressSearch.withSearchValidation(billingAddressSearchResult),
            billingAddressFirstLine = billingAddressFirstLine.withValidation(billingAddressFirstLineResult),
            billingAddressSecondLine = billingAddressSecondLine.copy(errorText = null),
            billingZipCode = billingZipCode.withValidation(billingZipCodeResult),
            billingCity = billingCity.withValidation(billingCityResult),
            billingUsaState = billingUsaState.withValidation(billingUsaStateResult)
        )
    }

    /**
     * Fills the shipping or billing address fields with the address picked in the search screen.
     */
    suspend fun onAddressSelected(
            selected: SearchAddressResult.AddressSelected,
            source: Event.OpenSearchAddressScreen.SearchSource
    ) {
        // Only the address fields of the chosen section are replaced. Names, phone, email and the
        // other section keep their input, and the values are written straight into userInput
        // without going through updateFieldValue.
        val state = stateFlow.value
        // Exhaustive over the two sealed SearchSource objects, so no else branch is needed.
        val newState = when (source) {
            Event.OpenSearchAddressScreen.SearchSource.BillingSearchSource -> state.copy(
                    billingUsaState = state.billingUsaState.copy(userInput = selected.region),
                    billingAddressFirstLine = state.billingAddressFirstLine.copy(userInput = selected.addressLine1),
                    billingAddressSecondLine = state.billingAddressSecondLine.copy(userInput = selected.addressLine2),
                    billingZipCode = state.billingZipCode.copy(userInput = selected.zipCode),
                    billingCity = state.billingCity.copy(userInput = selected.city),
            )
            Event.OpenSearchAddressScreen.SearchSource.ShippingSearchSource -> state.copy(
                    shippingUsaState = state.shippingUsaState.copy(userInput = selected.region),
                    shippingAddressFirstLine = state.shippingAddressFirstLine.copy(userInput = selected.addressLine1),
                    shippingAddressSecondLine = state.shippingAddressSecondLine.copy(userInput = selected.addressLine2),
                    shippingZipCode = state.shippingZipCode.copy(userInput = selected.zipCode),
                    shippingCity = state.shippingCity.copy(userInput = selected.city),
            )
        }
        // Passes through the same injected update as a fetched address, called with false, before
        // validation. The emitted event then carries the updatedState inputs.
        val updatedState = shippingAddressViewModelStateUpdates(newState, false)
        // Validates and publishes. The event below is sent only after the new state is visible.
        updateState(updatedState)
        emitFetchedAddress(updatedState)
    }

    /**
     * Applies the focus change computed for the component with the given id.
     */
    suspend fun handleFocusChange(id: Int, state: State) {
        // The local name shadows the reducer property of the same name, so from here on it holds
        // the returned action, not the reducer. The reducer works from the state passed in, not
        // from stateFlow.value.
        val updateAddressFieldsFocus: ShippingAddressAction = updateAddressFieldsFocus.reduce(id, state)

        // Exhaustive over the two actions. NoChange republishes the given state and emits
        // ClosePage; FocusUpdated publishes the state the reducer built.
        when (updateAddressFieldsFocus) {
            ShippingAddressAction.NoChange -> {
                stateFlow.value = state
                eventChannel.emit(Event.ClosePage)
            }

            is ShippingAddressAction.FocusUpdated -> {
                stateFlow.value = updateAddressFieldsFocus.state
            }
        }
    }
    // The form's handlers as its listeners call them: each runs its step (app.checkout.address) on
    // the view model's dispatcher.
    fun onShippingLastNameTextChanged(text: String) = viewModelScope.launch(dispatcher) { shippingLastNameTextChanged(text) }
    fun onShippingLastNameFocusChanged(hasFocus: Boolean) = viewModelScope.launch(dispatcher) { shippingLastNameFocusChanged(hasFocus) }
    fun onShippingLastNameGoToNextClicked() = viewModelScope.launch(dispatcher) { shippingLastNameGoToNextClicked() }
    // The …Coroutine objects are passed as launch's block, so each must be a suspend
    // CoroutineScope function type; launch invokes it once on dispatcher.
    fun onShippingAddressFirstLineFocusChanged(hasFocus: Boolean) = viewModelScope.launch(dispatcher, block = ShippingFirstLineFocusCoroutine(this, hasFocus))
    fun onShippingAddressFirstLineTextChanged(text: String) = viewModelScope.launch(dispatcher, block = ShippingFirstLineTextCoroutine(this, text))
    fun onShippingAddressFirstLineGoToNextClicked() = viewModelScope.launch(dispatcher, block = ShippingFirstLineNextCoroutine(this))
    fun onShippingAddressSecondLineTextChanged(text: String) = viewModelScope.launch(dispatcher) { ShippingSecondLineTextChangedAction(this@ShippingAddressViewModel, text) }
    fun onShippingAddressSecondLineGoToNextClicked() = viewModelScope.launch(dispatcher, block = ShippingSecondLineNextCoroutine(this))
    fun onBillingFirstNameFocusChanged(hasFocus: Boolean) = viewModelScope.launch(dispatcher) { BillingFirstNameFocusChangedAction(this@ShippingAddressViewModel, hasFocus) }
    fun onBillingFirsNameGoToNextClicked() = viewModelScope.launch(dispatcher, block = BillingFirstNameNextCoroutine(this))
    fun onBillingLastNameTextChanged(text: String) = viewModelScope.launch(dispatcher) { billingLastNameTextChanged(text) }
    fun onBillingPhoneNumberGoToNextClicked() = viewModelScope.launch(dispatcher) { billingPhoneNumberGoToNextClicked() }
    fun onBillingAddressFirstLineFocusChanged(hasFocus: Boolean) = viewModelScope.launch(dispatcher) { BillingFirstLineFocusChangedCoroutine(this@ShippingAddressViewModel, hasFocus) }
    // Builds EnterAddressManuallyAction and invokes it once inside a single coroutine on
    // dispatcher, returning that coroutine's Job.
    fun observeAddressUpdates() = viewModelScope.launch(dispatcher) { EnterAddressManuallyAction(this@ShippingAddressViewModel).invoke() }

    // The steps' forms of the field updates and the focus move.
    @JvmName("updateEnabledStateOf")
    fun updateEnabledState(textEnabledState: RequiredFormFieldUiModel, state: Boolean) = textEnabledState.updateEnabledState(state)
    // A null text becomes "" through orEmpty before the extension runs. The extension takes String
    // and this takes String?, yet both erase to the same JVM signature, hence the separate name.
    @JvmName("updateFieldValueOf")
    fun updateFieldValue(field: RequiredFormFieldUiModel, text: String?) = field.updateFieldValue(text.orEmpty())
    // Lets a step call id.handleFocusChange(state). Both forms compile to (int, State,
    // Continuation), so this one needs its own JVM name.
    @JvmName("handleFocusChangeFrom")
    suspend fun Int.handleFocusChange(state: State) = handleFocusChange(this, state)
    val FormFieldUiModel.id: Int get() = index

    // Entry points that take the view model explicitly, for callers without a
    // ShippingAddressViewModel receiver. Each only delegates to the member of the same name.
    companion object {
        fun updateEnabledState(viewModel: ShippingAddressViewModel, field: RequiredFormFieldUiModel, isEnabled: Boolean) =
            viewModel.updateEnabledState(field, isEnabled)

        fun updateFieldValue(viewModel: ShippingAddressViewModel, field: RequiredFormFieldUiModel, text: String?) =
            viewModel.updateFieldValue(field, text)

        suspend fun handleFocusChange(viewModel: ShippingAddressViewModel, id: Int, state: State) = viewModel.handleFocusChange(id, state)
    }
}
