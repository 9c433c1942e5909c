/*
 * Runs a UK shipping and billing address form in checkout. The whole form lives in one immutable
 * ViewState held by mutableState, and one-off UiEvents (dialogs, dismissal, fetched-address data)
 * go out through mutableEvent. onFirstLaunch loads the saved address for the checkoutOrderId read
 * from SavedStateHandle and copies it into every field. It then passes the state through
 * addressSearchResultProvider and validateState and emits the fetched values. Field handlers hand
 * this view model to separate step classes, and the public helpers plus the companion forwarders
 * let outside code update fields and apply an address selection. onContinueCtaClicked turns on
 * error display, validates, and either submits both addresses or asks the first invalid required
 * field for focus. Each launch here runs in viewModelScope on the injected dispatcher.
 */
package com.dalterel.native_checkout.address.form.view.uk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.checkout.shipping.BillingAddressSwitchChangedAction
import app.checkout.shipping.SearchBillingAddressClickedCoroutine
import app.checkout.shipping.SearchShippingAddressClickedCoroutine
import app.checkout.shipping.ShippingFirstNameFocusCoroutine
import app.checkout.shipping.ShippingLastNameFocusCoroutine
import app.checkout.shipping.ShippingLastNameTextChangedAction
import app.checkout.shipping.onEnterAddressManuallyCoroutine
import app.form.bind.applySearchField
import app.form.bind.applyValidatedField
import app.form.bind.toDisplayModel
import app.form.bind.toSearchFieldModel
import app.shippingaddress.ShippingAddressValidator
import app.shippingaddress.UpdatedAddressFieldsVisibilityUseCase
import app.util2.StringResolver
import checkout.mapper.ShippingAddressFormMapper
import checkout.shipping.AddressAnalyticsTracker
import checkout.shipping.AddressParam
import checkout.shipping.GenericError
import checkout.shipping.GetShippingAddressUseCase
import checkout.shipping.InvalidAddress
import checkout.shipping.PostShippingAddressRequestParams
import checkout.shipping.PostShippingAddressUseCase
import checkout.shipping.Completed
import checkout.shipping.ShippingRefused
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.address.search.view.AddressSearchSource
import com.dalterel.native_checkout.address.search.view.SearchAddressResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import states.ViewOption
import ui.formfield.AddressSearchUiModel
import ui.formfield.OptionalFormFieldUiModel
import ui.formfield.RequiredFormFieldUiModel
import ui.formfield.TextFieldUiModel

/**
 * The validator drives validateState, the get and post use cases load and submit the address, and
 * strings resolves every label and dialog text. addressSearchResultProvider rewrites a state after
 * a load or an address pick, and addressAnalyticsTracker records clicks, purchase intent and
 * submit errors. dispatcher is the context for every coroutine this class launches.
 */
class ShippingAddressViewModel(
    val dispatcher: CoroutineDispatcher,
    private val shippingAddressValidator: ShippingAddressValidator,
    private val strings: StringResolver,
    savedStateHandle: SavedStateHandle,
    private val getShippingAddressUseCase: GetShippingAddressUseCase,
    private val postShippingAddressUseCase: PostShippingAddressUseCase,
    private val formMapper: ShippingAddressFormMapper,
    val addressSearchResultProvider: UpdatedAddressFieldsVisibilityUseCase,
    val addressAnalyticsTracker: AddressAnalyticsTracker,
) : ViewModel() {

    /**
     * Immutable snapshot of the whole form; every change builds a new instance with copy and
     * assigns it to mutableState, so collectors always receive a whole form. Each shipping field
     * has a billing twin except emailAddress, which both addresses share.
     * useShippingAddressAsBillingAddress decides in submitShippingAddress whether the billing
     * fields are sent at all, and in onContinueCtaClicked whether they must be valid. loading
     * switches between content, full-screen loading while fetching and default loading while
     * submitting.
     */
    data class ViewState(
        val loading: ViewOption,
        val title: String,
        // Shipping Address
        val shippingFirstName: RequiredFormFieldUiModel,
        val shippingLastName: RequiredFormFieldUiModel,
        val emailAddress: RequiredFormFieldUiModel,
        val shippingPhoneNumber: RequiredFormFieldUiModel,
        val shippingAddressSearch: AddressSearchUiModel,
        // Add Shipping Address Manually
        val shippingAddManually: TextFieldUiModel,
        val shippingCounty: OptionalFormFieldUiModel,
        val shippingAddressFirstLine: RequiredFormFieldUiModel,
        val shippingAddressSecondLine: OptionalFormFieldUiModel,
        val shippingPostCode: RequiredFormFieldUiModel,
        val shippingCity: RequiredFormFieldUiModel,
        // Billing Address
        val useShippingAddressAsBillingAddress: Boolean,
        val billingFirstName: RequiredFormFieldUiModel,
        val billingLastName: RequiredFormFieldUiModel,
        val billingPhoneNumber: RequiredFormFieldUiModel,
        val billingAddressSearch: AddressSearchUiModel,
        // Add Billing Address Manually
        val billingAddManually: TextFieldUiModel,
        val billingCounty: OptionalFormFieldUiModel,
        val billingAddressFirstLine: RequiredFormFieldUiModel,
        val billingAddressSecondLine: OptionalFormFieldUiModel,
        val billingPostCode: RequiredFormFieldUiModel,
        val billingCity: RequiredFormFieldUiModel,
    )

    /**
     * One-off commands for the screen, sent through mutableEvent rather than kept in ViewState, so
     * a dialog or a dismissal reaches the collectors present at that moment instead of being
     * replayed with the state.
     */
    sealed class UiEvent {
        /**
         * Asks for address search on one side of the form; onAddressSelected takes the same
         * SearchSource type to decide whether the shipping or the billing fields receive the
         * chosen address.
         */
        data class OpenSearchAddressScreen(val source: AddressSearchSource) : UiEvent() {
            sealed class SearchSource : AddressSearchSource {
                @Parcelize
                object ShippingSource : SearchSource()

                @Parcelize
                object BillingSource : SearchSource()
            }
        }

        /**
         * Dialog whose title and message come from the submit result, with only a close button;
         * used for the GenericError, InvalidAddress and ShippingRefused outcomes, none of which
         * offers a retry.
         */
        data class ShowBottomErrorDialog(
            val title: String,
            val message: String,
            val buttonText: String,
        ) : UiEvent()

        /**
         * Error dialog with a retry button. In this class action is either onFirstLaunch, which
         * reloads the address, or onContinueCtaClicked, which validates and submits again. Because
         * action is a lambda, two events with identical texts compare unequal unless they hold the
         * same lambda instance.
         */
        data class ShowDefaultErrorDialog(
            val title: String,
            val message: String,
            val retry: String,
            val action: () -> Unit,
        ) : UiEvent()

        /**
         * Plain-string copy of the form's user inputs, emitted by emitAddressFetched after a load
         * or an address selection; the email is carried once because both addresses share one
         * email field.
         */
        data class ShowFetchedAddress(
            val email: String,
            val shippingAddress: Address,
            val billingAddress: Address,
        ) : UiEvent() {
            /**
             * One address as strings; region carries the county field and postCode the post code
             * field.
             */
            data class Address(
                val firstName: String,
                val lastName: String,
                val phoneNumber: String,
                val addressLine1: String,
                val addressLine2: String,
                val city: String,
                val region: String,
                val postCode: String,
            )
        }

        /**
         * Closes the screen; emitted by onBackPressed and after a successful submit.
         */
        object DismissEvent : UiEvent()
    }

    /**
     * Initial form built once at construction. Only labels and hints are resolved through strings,
     * and user inputs start at the field models' own defaults. loading is Content and the billing
     * switch starts on, so by default the shipping address also serves as billing. Shipping and
     * billing fields reuse the same label resources.
     */
    val mutableState = MutableStateFlow(
        ViewState(
            loading = ViewOption.Content,
            title = strings.getString(R.string.shipping_address_title),
            // Shipping Address
            shippingFirstName = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_first_name,
                ),
            ),
            shippingLastName = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_last_name,
                ),
            ),
            emailAddress = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_email,
                ),
            ),
            shippingPhoneNumber = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_phone_number,
                ),
            ),
            shippingAddressSearch = AddressSearchUiModel(
                hint = strings.getString(
                    R.string.shipping_address_label_address_lookup,
                ),
                text = strings.getString(
                    R.string.shipping_address_label_search_for_address,
                ),
            ),
            shippingAddManually = TextFieldUiModel(
                text = strings.getString(
                    R.string.address_search_add_manually,
                ),
            ),
            shippingCounty = OptionalFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_county,
                ),
            ),
            shippingAddressFirstLine = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_address_first_line,
                ),
            ),
            shippingAddressSecondLine = OptionalFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_address_second_line,
                ),
            ),
            shippingPostCode = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_postcode,
                ),
            ),
            shippingCity = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_city,
                ),
            ),
            // Billing Address
            useShippingAddressAsBillingAddress = true,
            billingFirstName = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_first_name,
                ),
            ),
            billingLastName = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_last_name,
                ),
            ),
            billingPhoneNumber = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_phone_number,
                ),
            ),
            billingAddressSearch = AddressSearchUiModel(
                hint = strings.getString(
                    R.string.shipping_address_label_address_lookup,
                ),
                text = strings.getString(
                    R.string.shipping_address_label_search_for_address,
                ),
            ),
            billingAddManually = TextFieldUiModel(
                text = strings.getString(
                    R.string.address_search_add_manually,
                ),
            ),
            billingCounty = OptionalFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_county,
                ),
            ),
            billingAddressFirstLine = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_address_first_line,
                ),
            ),
            billingAddressSecondLine = OptionalFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_address_second_line,
                ),
            ),
            billingPostCode = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_postcode,
                ),
            ),
            billingCity = RequiredFormFieldUiModel(
                strings.getString(
                    R.string.shipping_address_label_city,
                ),
            ),
        ),
    )
    /**
     * state and eventFlow are the same objects as mutableState and mutableEvent, so a collector of
     * either name sees every write made through the other.
     */
    val state = mutableState
    /**
     * Built with MutableSharedFlow's defaults of no replay and no extra buffer. emit therefore
     * suspends until every current subscriber has taken the event, and an event emitted while
     * nobody collects is dropped.
     */
    val mutableEvent = MutableSharedFlow<UiEvent>()
    val eventFlow = mutableEvent
    /**
     * Read once at construction with !!, so the saved state must hold a "checkoutOrderId" string
     * or creating the view model throws NullPointerException; the same value keys both the address
     * load and the submit.
     */
    private val checkoutOrderId = savedStateHandle.get<String>("checkoutOrderId")!!

    /**
     * Fetches the stored address for checkoutOrderId and routes the outcome. A fetched address
     * fills the form, while NoAddress and Unavailable each raise a dialog whose retry action is
     * onFirstLaunch, so retrying runs this whole method again in a new coroutine.
     */
    private suspend fun loadAddress() {
        // Full-screen loading covers the form while the use case suspends; the following
        // assignment restores Content before any dialog or field update, so no outcome leaves the
        // loader showing.
        mutableState.value = mutableState.value.copy(loading = ViewOption.FullscreenLoading)
        val result = getShippingAddressUseCase(checkoutOrderId)
        // Copies from the current value rather than from a snapshot taken before the call, so a
        // field change made while the request was running survives; only loading is reset.
        mutableState.value = mutableState.value.copy(loading = ViewOption.Content)

        // NoAddress gets the no-internet dialog texts and Unavailable the server-error texts; both
        // retry through onFirstLaunch.
        when (result) {
            GetShippingAddressUseCase.Result.NoAddress -> mutableEvent.emit(
                UiEvent.ShowDefaultErrorDialog(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    retry = strings.getString(R.string.dialog_no_internet_retry),
                    action = { onFirstLaunch() },
                ),
            )
            GetShippingAddressUseCase.Result.Unavailable -> mutableEvent.emit(
                UiEvent.ShowDefaultErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry),
                    action = { onFirstLaunch() },
                ),
            )
            is GetShippingAddressUseCase.Result.Success -> {
                onGetShippingAddressSuccess(result)
            }
        }
    }

    /**
     * Writes an address chosen in search into one side of the form. The source selects the
     * shipping or billing first line, second line, post code, city and county, while names, phone
     * and email keep their values. The updated state goes through addressSearchResultProvider and
     * then through validateState via updateState. The provider's output is also what
     * emitAddressFetched reports. Being private, it is reached from outside only through the
     * companion forwarder.
     */
    private suspend fun onAddressSelected(
        selected: SearchAddressResult.AddressSelected,
        source: UiEvent.OpenSearchAddressScreen.SearchSource,
    ) {
        // Both branches copy from this one read, so a pick replaces exactly five inputs of one
        // side. Example: from ShippingSource, a selection with zipCode "SW1A 1AA" and region
        // "London" sets shippingPostCode.userInput to "SW1A 1AA" and shippingCounty.userInput to
        // "London" and leaves every billing field as it was.
        val currentState = mutableState.value
        val viewState = when (source) {
            UiEvent.OpenSearchAddressScreen.SearchSource.BillingSource -> {
                currentState.copy(
                    billingAddressFirstLine = currentState.billingAddressFirstLine.copy(
                        userInput = selected.addressLine1,
                    ),
                    billingAddressSecondLine = currentState.billingAddressSecondLine.copy(
                        userInput = selected.addressLine2,
                    ),
                    billingPostCode = currentState.billingPostCode.copy(
                        userInput = selected.zipCode,
                    ),
                    billingCity = currentState.billingCity.copy(userInput = selected.city),
                    billingCounty = currentState.billingCounty.copy(userInput = selected.region),
                )
            }
            UiEvent.OpenSearchAddressScreen.SearchSource.ShippingSource -> {
                currentState.copy(
                    shippingAddressFirstLine = currentState.shippingAddressFirstLine.copy(
                        userInput = selected.addressLine1,
                    ),
                    shippingAddressSecondLine = currentState.shippingAddressSecondLine.copy(
                        userInput = selected.addressLine2,
                    ),
                    shippingPostCode = currentState.shippingPostCode.copy(
                        userInput = selected.zipCode,
                    ),
                    shippingCity = currentState.shippingCity.copy(userInput = selected.city),
                    shippingCounty = currentState.shippingCounty.copy(userInput = selected.region),
                )
            }
        }
        // The provider gets the filled state with the same false flag as after a load; the
        // ViewState it returns is what updateState validates and stores.
        val fetchAddressUpdatedResult = addressSearchResultProvider(viewState, false)
        updateState(fetchAddressUpdatedResult)
        emitAddressFetched(fetchAddressUpdatedResult)
    }

    /**
     * Sends the form's current inputs as shipping and billing addresses, together with the email
     * and checkoutOrderId, then maps the result to dismissal or an error dialog. It does no
     * validation of its own; its only caller runs it after the required fields pass.
     */
    private suspend fun submitShippingAddress() {
        // DefaultLoading is set first and the snapshot is read after it, so the snapshot already
        // carries the DefaultLoading state.
        mutableState.value = mutableState.value.copy(loading = ViewOption.DefaultLoading)
        val viewState = mutableState.value
        // Both addresses are built with countryCode "GB"; the county input goes to region and the
        // post code input to zipCode, and the optional second line and county are sent with
        // whatever they hold.
        val shippingAddress = AddressParam(
            firstName = viewState.shippingFirstName.userInput,
            lastName = viewState.shippingLastName.userInput,
            phoneNumber = viewState.shippingPhoneNumber.userInput,
            addressLine1 = viewState.shippingAddressFirstLine.userInput,
            addressLine2 = viewState.shippingAddressSecondLine.userInput,
            city = viewState.shippingCity.userInput,
            countryCode = "GB",
            region = viewState.shippingCounty.userInput,
            zipCode = viewState.shippingPostCode.userInput,
        )
        // With the switch on, billingAddress is the very same AddressParam as shippingAddress, so
        // the billing fields' contents are not sent; the flag itself also goes into the request.
        val billingAddress = if (viewState.useShippingAddressAsBillingAddress) {
            shippingAddress
        } else {
            AddressParam(
                firstName = viewState.billingFirstName.userInput,
                lastName = viewState.billingLastName.userInput,
                phoneNumber = viewState.billingPhoneNumber.userInput,
                addressLine1 = viewState.billingAddressFirstLine.userInput,
                addressLine2 = viewState.billingAddressSecondLine.userInput,
                city = viewState.billingCity.userInput,
                countryCode = "GB",
                region = viewState.billingCounty.userInput,
                zipCode = viewState.billingPostCode.userInput,
            )
        }
        // Suspends until the post completes, and the form keeps DefaultLoading for that whole
        // time.
        val submitResult = postShippingAddressUseCase.submit(
            PostShippingAddressRequestParams(
                email = viewState.emailAddress.userInput,
                useShippingAddressAsBillingAddress = viewState.useShippingAddressAsBillingAddress,
                shippingAddress = shippingAddress,
                billingAddress = billingAddress,
                checkoutOrderId = checkoutOrderId,
            ),
        )
        // Loading returns to Content before any event is emitted, because emit can suspend until
        // collectors take the event and the loader would otherwise stay up that long.
        mutableState.value = mutableState.value.copy(loading = ViewOption.Content)
        // Every non-success outcome first records one tracker error. Failure and Completed count
        // as GenericError and offer a retry through onContinueCtaClicked. GenericError,
        // InvalidAddress and ShippingRefused show the server's own title and message with a local
        // close button. Only Success dismisses the screen.
        when (submitResult) {
            // Reuses the no-internet texts from loadAddress, but here the retry validates and
            // resubmits instead of reloading.
            PostShippingAddressUseCase.PostShippingAddressResult.Failure -> {
                addressAnalyticsTracker.trackError(AddressAnalyticsTracker.AddressError.GenericError)
                mutableEvent.emit(
                    UiEvent.ShowDefaultErrorDialog(
                        title = strings.getString(R.string.dialog_no_internet_title),
                        message = strings.getString(R.string.dialog_no_internet_body),
                        retry = strings.getString(R.string.dialog_no_internet_retry),
                        action = { onContinueCtaClicked() },
                    ),
                )
            }
            PostShippingAddressUseCase.PostShippingAddressResult.Success -> {
                mutableEvent.emit(UiEvent.DismissEvent)
            }
            // Completed gets the server-error texts and a retry, in the same shape as Failure.
            Completed -> {
                addressAnalyticsTracker.trackError(AddressAnalyticsTracker.AddressError.GenericError)
                mutableEvent.emit(
                    UiEvent.ShowDefaultErrorDialog(
                        title = strings.getString(R.string.dialog_server_error_title),
                        message = strings.getString(R.string.dialog_server_error_body),
                        retry = strings.getString(R.string.dialog_server_error_retry),
                        action = { onContinueCtaClicked() },
                    ),
                )
            }
            is GenericError -> {
                addressAnalyticsTracker.trackError(AddressAnalyticsTracker.AddressError.GenericError)
                mutableEvent.emit(
                    UiEvent.ShowBottomErrorDialog(
                        title = submitResult.title,
                        message = submitResult.message,
                        buttonText = strings.getString(R.string.error_dialog_default_close_button_text),
                    ),
                )
            }
            is InvalidAddress -> {
                // InvalidAddress and ShippingRefused are tracked under their own error kinds, so
                // they stay distinct from GenericError in analytics even though all three show the
                // same kind of dialog.
                addressAnalyticsTracker.trackError(AddressAnalyticsTracker.AddressError.InvalidAddressError)
                mutableEvent.emit(
                    UiEvent.ShowBottomErrorDialog(
                        title = submitResult.title,
                        message = submitResult.message,
                        buttonText = strings.getString(R.string.error_dialog_default_close_button_text),
                    ),
                )
            }
            is ShippingRefused -> {
                addressAnalyticsTracker.trackError(AddressAnalyticsTracker.AddressError.RefusedAddressError)
                mutableEvent.emit(
                    UiEvent.ShowBottomErrorDialog(
                        title = submitResult.title,
                        message = submitResult.message,
                        buttonText = strings.getString(R.string.error_dialog_default_close_button_text),
                    ),
                )
            }
        }
    }

    /**
     * Builds a copy of the current state in which every required field shows its errors, without
     * storing it, so onContinueCtaClicked validates a form whose failures will be displayed.
     * Second lines, counties and the add-manually texts keep their flags. As a getter it is
     * recomputed from mutableState.value on every access.
     */
    private inline val futureAddressVisibility: ViewState
        get() {
            val viewState = mutableState.value
            // A search field is flagged only when search is the sole way that address is shown:
            // the search is visible and the first line, second line, city and post code are all
            // hidden. Billing also needs the switch off. Example: shipping search visible with all
            // four manual fields hidden gives true; once the first line is visible it gives false
            // and the manual fields carry the errors.
            return viewState.copy(
                shippingFirstName = viewState.shippingFirstName.copy(
                    shouldShowError = true,
                ),
                shippingLastName = viewState.shippingLastName.copy(shouldShowError = true),
                emailAddress = viewState.emailAddress.copy(shouldShowError = true),
                shippingPhoneNumber = viewState.shippingPhoneNumber.copy(
                    shouldShowError = true,
                ),
                shippingAddressSearch = viewState.shippingAddressSearch.copy(
                    shouldShowError = viewState.shippingAddressSearch.isVisible &&
                        !viewState.shippingAddressFirstLine
                            .isVisible && !viewState.shippingAddressSecondLine
                        .isVisible && !viewState.shippingCity
                        .isVisible && !viewState.shippingPostCode.isVisible,
                ),
                shippingAddressFirstLine = viewState.shippingAddressFirstLine.copy(
                    shouldShowError = true,
                ),
                shippingPostCode = viewState.shippingPostCode.copy(
                    shouldShowError = true,
                ),
                shippingCity = viewState.shippingCity.copy(shouldShowError = true),
                billingFirstName = viewState.billingFirstName.copy(
                    shouldShowError = true,
                ),
                billingLastName = viewState.billingLastName.copy(shouldShowError = true),
                billingPhoneNumber = viewState.billingPhoneNumber.copy(
                    shouldShowError = true,
                ),
                billingAddressSearch = viewState.billingAddressSearch.copy(
                    shouldShowError = viewState.billingAddressSearch.isVisible &&
                        !viewState.billingAddressFirstLine
                            .isVisible && !viewState.billingAddressSecondLine
                        .isVisible && !viewState.billingCity
                        .isVisible && !viewState.billingPostCode.isVisible &&
                        !viewState.useShippingAddressAsBillingAddress,
                ),
                billingAddressFirstLine = viewState.billingAddressFirstLine.copy(
                    shouldShowError = true,
                ),
                billingPostCode = viewState.billingPostCode.copy(shouldShowError = true),
                billingCity = viewState.billingCity.copy(shouldShowError = true),
            )
        }

    /**
     * Clears any focus request and turns the error on when the field is empty. The error flag is
     * sticky, so a field that already shows an error keeps it once filled. Example:
     * shouldShowError false with isFilled false gives true, and a later call with isFilled true
     * still gives true. userInput and isValid are left as they were.
     */
    fun markFieldRequired(
        field: RequiredFormFieldUiModel,
        isFilled: Boolean,
    ): RequiredFormFieldUiModel = field.copy(
        requestFocus = false,
        shouldShowError = !isFilled || field.shouldShowError,
    )

    /**
     * Stores new text in a required field and resets its status. isValid becomes false and the
     * error and focus request are cleared, so the field counts as invalid until validateState runs
     * on it again. Example: input "Sm" gives userInput "Sm", isValid false and shouldShowError
     * false.
     */
    fun updateFieldValue(
        field: RequiredFormFieldUiModel,
        input: String,
    ): RequiredFormFieldUiModel {
        // Only non-empty input calls resetIfPending; clearing a field leaves the tracker alone.
        if (input.isNotEmpty()) {
            addressAnalyticsTracker.resetIfPending()
        }
        return field.copy(
            userInput = input,
            requestFocus = false,
            isValid = false,
            shouldShowError = false,
        )
    }

    /**
     * Reports the given state's user inputs as plain strings. Billing values are whatever the
     * billing fields hold, even when the switch says billing equals shipping. After a selection
     * callers pass the provider output, and after a load the pre-provider state.
     */
    private suspend fun emitAddressFetched(state: ViewState) {
        mutableEvent.emit(
            UiEvent.ShowFetchedAddress(
                email = state.emailAddress.userInput,
                shippingAddress = UiEvent.ShowFetchedAddress.Address(
                    firstName = state.shippingFirstName.userInput,
                    lastName = state.shippingLastName.userInput,
                    phoneNumber = state.shippingPhoneNumber.userInput,
                    addressLine1 = state.shippingAddressFirstLine.userInput,
                    addressLine2 = state.shippingAddressSecondLine.userInput,
                    city = state.shippingCity.userInput,
                    region = state.shippingCounty.userInput,
                    postCode = state.shippingPostCode.userInput,
                ),
                billingAddress = UiEvent.ShowFetchedAddress.Address(
                    firstName = state.billingFirstName.userInput,
                    lastName = state.billingLastName.userInput,
                    phoneNumber = state.billingPhoneNumber.userInput,
                    addressLine1 = state.billingAddressFirstLine.userInput,
                    addressLine2 = state.billingAddressSecondLine.userInput,
                    city = state.billingCity.userInput,
                    region = state.billingCounty.userInput,
                    postCode = state.billingPostCode.userInput,
                ),
            ),
        )
    }

    /**
     * emit is a suspend call, so the dismissal is sent from a coroutine on the dispatcher instead
     * of from this plain callback.
     */
    fun onBackPressed() {
        viewModelScope.launch(dispatcher) {
            mutableEvent.emit(UiEvent.DismissEvent)
        }
    }

    /**
     * Returns the launched Job so a caller can wait for the whole validate-and-submit run. It is
     * also the retry action of submit failure dialogs, so a retry repeats validation before
     * posting.
     */
    fun onContinueCtaClicked(): Job {
        return viewModelScope.launch(dispatcher) {
            // The click is tracked before validation, so attempts that fail validation are counted
            // too.
            addressAnalyticsTracker.eventChannel.track(AnalyticsEvent.ShippingAddressContinueClicked)
            // Validation runs on the copy with error display turned on for the required fields.
            val viewState = futureAddressVisibility
            val validatedState = validateState(viewState)
            // Kotlin binds && tighter than ||, so this reads as (all seven shipping checks and
            // switch on) or (all thirteen shipping and billing checks). Example: switch on,
            // shipping valid and billing first name blank passes through the first clause and
            // submits; the same fields with the switch off fail both clauses. Email counts once,
            // and search and optional fields never block.
            if (validatedState.shippingFirstName.isValid &&
                validatedState.shippingLastName.isValid &&
                validatedState.emailAddress.isValid &&
                validatedState.shippingPhoneNumber.isValid &&
                validatedState.shippingAddressFirstLine.isValid &&
                validatedState.shippingPostCode.isValid &&
                validatedState.shippingCity.isValid &&
                validatedState.useShippingAddressAsBillingAddress ||
                (
                    validatedState.shippingFirstName.isValid &&
                        validatedState.shippingLastName.isValid &&
                        validatedState.emailAddress.isValid &&
                        validatedState.shippingPhoneNumber.isValid &&
                        validatedState.shippingAddressFirstLine.isValid &&
                        validatedState.shippingPostCode.isValid &&
                        validatedState.shippingCity.isValid &&
                        validatedState.billingFirstName.isValid &&
                        validatedState.billingLastName.isValid &&
                        validatedState.billingPhoneNumber.isValid &&
                        validatedState.billingAddressFirstLine.isValid &&
                        validatedState.billingPostCode.isValid &&
                        validatedState.billingCity.isValid
                    )
            ) {
                // On this path validatedState is not stored; submitShippingAddress reads its
                // inputs from mutableState itself.
                submitShippingAddress()
            } else {
                // The list order decides which field gets focus: shipping before billing, and on
                // each side city before post code. With the switch on, this branch means some
                // shipping check failed, so firstError is a shipping field. With the switch off, a
                // billing field is picked only when every shipping field passes. Because at least
                // one listed field is invalid here, firstError is never null.
                val firstError = listOf<RequiredFormFieldUiModel>(
                    validatedState.shippingFirstName,
                    validatedState.shippingLastName,
                    validatedState.emailAddress,
                    validatedState.shippingPhoneNumber,
                    validatedState.shippingAddressFirstLine,
                    validatedState.shippingCity,
                    validatedState.shippingPostCode,
                    validatedState.billingFirstName,
                    validatedState.billingLastName,
                    validatedState.billingPhoneNumber,
                    validatedState.billingAddressFirstLine,
                    validatedState.billingCity,
                    validatedState.billingPostCode,
                ).firstOrNull { !it.isValid }
                // Only the first invalid field (by identity) requests focus
                mutableState.value = validatedState.copy(
                    shippingFirstName = validatedState.shippingFirstName.copy(
                        requestFocus = validatedState.shippingFirstName === firstError,
                    ),
                    shippingLastName = validatedState.shippingLastName.copy(
                        requestFocus = validatedState.shippingLastName === firstError,
                    ),
                    emailAddress = validatedState.emailAddress.copy(
                        requestFocus = validatedState.emailAddress === firstError,
                    ),
                    shippingPhoneNumber = validatedState.shippingPhoneNumber.copy(
                        requestFocus = validatedState.shippingPhoneNumber ===
                            firstError,
                    ),
                    shippingAddressFirstLine = validatedState.shippingAddressFirstLine.copy(
                        requestFocus = validatedState.shippingAddressFirstLine ===
                            firstError,
                    ),
                    shippingPostCode = validatedState.shippingPostCode.copy(
                        requestFocus = validatedState.shippingPostCode ===
                            firstError,
                    ),
                    shippingCity = validatedState.shippingCity.copy(
                        requestFocus = validatedState.shippingCity ===
                            firstError,
                    ),
                    billingFirstName = validatedState.billingFirstName.copy(
                        requestFocus = validatedState.billingFirstName ===
                            firstError,
                    ),
                    billingLastName = validatedState.billingLastName.copy(
                        requestFocus = validatedState.billingLastName === firstError,
                    ),
                    billingPhoneNumber = validatedState.billingPhoneNumber.copy(
                        requestFocus = validatedState.billingPhoneNumber ===
                            firstError,
                    ),
                    billingAddressFirstLine = validatedState.billingAddressFirstLine.copy(
                        requestFocus = validatedState.billingAddressFirstLine ===
                            firstError,
                    ),
                    billingPostCode = validatedState.billingPostCode.copy(
                        requestFocus = validatedState.billingPostCode ===
                            firstError,
                    ),
                    billingCity = validatedState.billingCity.copy(
                        requestFocus = validatedState.billingCity ===
                            firstError,
                    ),
                )
            }
        }
    }

    /**
     * Starts the address load and returns its Job; it is also the retry action of the load error
     * dialogs, so a retry shows the full-screen loader again.
     */
    fun onFirstLaunch(): Job {
        return viewModelScope.launch(dispatcher) {
            loadAddress()
        }
    }

    /**
     * Fills every field from a successful load, the switch included, so a stored choice of a
     * separate billing address is restored; billing fields are filled from the result even when
     * the switch is on.
     */
    private suspend fun onGetShippingAddressSuccess(
        result: GetShippingAddressUseCase.Result.Success,
    ) {
        // Purchase intent is tracked from the result's analytics before the form changes.
        addressAnalyticsTracker.trackPurchaseIntent(
            result.analytics.purchaseIntentSessionId,
            result.analytics.checkoutOrderState,
        )
        val currentState = mutableState.value
        val updatedState = currentState.copy(
            shippingFirstName = currentState.shippingFirstName.copy(
                userInput = result.shippingAddress.firstName,
            ),
            shippingLastName = currentState.shippingLastName.copy(
                userInput = result.shippingAddress.lastName,
            ),
            emailAddress = currentState.emailAddress.copy(userInput = result.email),
            shippingPhoneNumber = currentState.shippingPhoneNumber.copy(
                userInput = result.shippingAddress.phoneNumber,
            ),
            shippingCounty = currentState.shippingCounty.copy(userInput = result.shippingAddress.region),
            shippingAddressFirstLine = currentState.shippingAddressFirstLine.copy(
                userInput = result.shippingAddress.addressLine1,
            ),
            shippingAddressSecondLine = currentState.shippingAddressSecondLine.copy(
                userInput = result.shippingAddress.addressLine2,
            ),
            shippingPostCode = currentState.shippingPostCode.copy(
                userInput = result.shippingAddress.zipCode,
            ),
            shippingCity = currentState.shippingCity.copy(userInput = result.shippingAddress.city),
            useShippingAddressAsBillingAddress = result.useShippingAddressAsBillingAddress,
            billingFirstName = currentState.billingFirstName.copy(
                userInput = result.billingAddress.firstName,
            ),
            billingLastName = currentState.billingLastName.copy(
                userInput = result.billingAddress.lastName,
            ),
            billingPhoneNumber = currentState.billingPhoneNumber.copy(
                userInput = result.billingAddress.phoneNumber,
            ),
            billingCounty = currentState.billingCounty.copy(userInput = result.billingAddress.region),
            billingAddressFirstLine = currentState.billingAddressFirstLine.copy(
                userInput = result.billingAddress.addressLine1,
            ),
            billingAddressSecondLine = currentState.billingAddressSecondLine.copy(
                userInput = result.billingAddress.addressLine2,
            ),
            billingPostCode = currentState.billingPostCode.copy(
                userInput = result.billingAddress.zipCode,
            ),
            billingCity = currentState.billingCity.copy(userInput = result.billingAddress.city),
        )
        // Runs the same pipeline as an address pick: provider, then validation and storage through
        // updateState. The fetched address emitted afterwards is updatedState, the values straight
        // from the result before the provider ran.
        val fetchAddressUpdatedResult = addressSearchResultProvider(updatedState, false)
        updateState(fetchAddressUpdatedResult)
        emitAddressFetched(updatedState)
    }

    /**
     * Stores the validated form of the given state, never the state as passed; outside steps can
     * push a changed form through here.
     */
    fun updateState(currentState: ViewState) {
        mutableState.value = validateState(currentState)
    }

    /**
     * Works only on its argument and writes nothing to mutableState. Each required field becomes a
     * display model, is checked with its own validator method, and has the outcome merged back
     * onto its original field model. Billing fields are checked whatever the switch says; the
     * switch only matters later, in onContinueCtaClicked.
     */
    private fun validateState(currentState: ViewState): ViewState {
        // All inputs are converted before any check runs, so every check sees the same incoming
        // state.
        val shippingFirstNameInput = currentState.shippingFirstName.toDisplayModel()
        val shippingLastNameInput = currentState.shippingLastName.toDisplayModel()
        val emailAddressInput = currentState.emailAddress.toDisplayModel()
        val shippingPhoneNumberInput = currentState.shippingPhoneNumber.toDisplayModel()
        val shippingAddressSearchInput = currentState.shippingAddressSearch.toSearchFieldModel()
        val shippingAddressFirstLineInput = currentState.shippingAddressFirstLine.toDisplayModel()
        val shippingPostCodeInput = currentState.shippingPostCode.toDisplayModel()
        val shippingCityInput = currentState.shippingCity.toDisplayModel()
        val billingFirstNameInput = currentState.billingFirstName.toDisplayModel()
        val billingLastNameInput = currentState.billingLastName.toDisplayModel()
        val billingPhoneNumberInput = currentState.billingPhoneNumber.toDisplayModel()
        val billingAddressSearchInput = currentState.billingAddressSearch.toSearchFieldModel()
        val billingAddressFirstLineInput = currentState.billingAddressFirstLine.toDisplayModel()
        val billingPostCodeInput = currentState.billingPostCode.toDisplayModel()
        val billingCityInput = currentState.billingCity.toDisplayModel()

        // Shipping Address
        val shippingFirstName = shippingAddressValidator.validateField(
            field = shippingFirstNameInput,
            validateFun = shippingAddressValidator::validateFirstName,
        )
        val shippingLastName = shippingAddressValidator.validateField(
            field = shippingLastNameInput,
            validateFun = shippingAddressValidator::validateLastName,
        )
        // The email is validated once, on its single shared field.
        val emailAddress = shippingAddressValidator.validateField(
            field = emailAddressInput,
            validateFun = shippingAddressValidator::validateEmail,
        )
        val shippingPhoneNumber = shippingAddressValidator.validateField(
            field = shippingPhoneNumberInput,
            validateFun = shippingAddressValidator::validatePhoneNumber,
        )
        val shippingAddressFirstLine = shippingAddressValidator.validateField(
            field = shippingAddressFirstLineInput,
            validateFun = shippingAddressValidator::validateAddress,
        )
        val shippingPostCode = shippingAddressValidator.validateField(
            field = shippingPostCodeInput,
            validateFun = shippingAddressValidator::validatePostCode,
        )
        val shippingCity = shippingAddressValidator.validateField(
            field = shippingCityInput,
            validateFun = shippingAddressValidator::validateCity,
        )
        // The search field is judged as a group with the already validated first line, post code
        // and city of the same side, so this call must follow those three; the second line and
        // county play no part.
        val shippingAddressSearch = shippingAddressValidator.validateGroup(
            shippingAddressSearchInput,
            shippingAddressFirstLine,
            shippingPostCode,
            shippingCity,
        )
        // Billing Address
        val billingFirstName = shippingAddressValidator.validateField(
            field = billingFirstNameInput,
            validateFun = shippingAddressValidator::validateFirstName,
        )
        val billingLastName = shippingAddressValidator.validateField(
            field = billingLastNameInput,
            validateFun = shippingAddressValidator::validateLastName,
        )
        val billingPhoneNumber = shippingAddressValidator.validateField(
            field = billingPhoneNumberInput,
            validateFun = shippingAddressValidator::validatePhoneNumber,
        )
        val billingAddressFirstLine = shippingAddressValidator.validateField(
            field = billingAddressFirstLineInput,
            validateFun = shippingAddressValidator::validateAddress,
        )
        val billingPostCode = shippingAddressValidator.validateField(
            field = billingPostCodeInput,
            validateFun = shippingAddressValidator::validatePostCode,
        )
        val billingCity = shippingAddressValidator.validateField(
            field = billingCityInput,
            validateFun = shippingAddressValidator::validateCity,
        )
        // The billing search is judged against the billing first line, post code and city in the
        // same way.
        val billingAddressSearch = shippingAddressValidator.validateGroup(
            billingAddressSearchInput,
            billingAddressFirstLine,
            billingPostCode,
            billingCity,
        )

        // Results go back onto currentState's own field models through applyValidatedField and
        // applySearchField. Properties not named here, such as loading, title, the switch, second
        // lines, counties and add-manually texts, pass through copy unchanged.
        return currentState.copy(
            // Shipping Address
            shippingFirstName = currentState.shippingFirstName.applyValidatedField(shippingFirstName),
            shippingLastName = currentState.shippingLastName.applyValidatedField(shippingLastName),
            emailAddress = currentState.emailAddress.applyValidatedField(emailAddress),
            shippingPhoneNumber = currentState.shippingPhoneNumber.applyValidatedField(shippingPhoneNumber),
            shippingAddressSearch = currentState.shippingAddressSearch.applySearchField(shippingAddressSearch),
            shippingAddressFirstLine = currentState.shippingAddressFirstLine.applyValidatedField(
                shippingAddressFirstLine,
            ),
            shippingPostCode = currentState.shippingPostCode.applyValidatedField(shippingPostCode),
            shippingCity = currentState.shippingCity.applyValidatedField(shippingCity),
            // Billing Address
            billingFirstName = currentState.billingFirstName.applyValidatedField(billingFirstName),
            billingLastName = currentState.billingLastName.applyValidatedField(billingLastName),
            billingPhoneNumber = currentState.billingPhoneNumber.applyValidatedField(billingPhoneNumber),
            billingAddressSearch = currentState.billingAddressSearch.applySearchField(billingAddressSearch),
            billingAddressFirstLine = currentState.billingAddressFirstLine.applyValidatedField(
                billingAddressFirstLine,
            ),
            billingPostCode = currentState.billingPostCode.applyValidatedField(billingPostCode),
            billingCity = currentState.billingCity.applyValidatedField(billingCity),
        )
    }

    // The form's handlers as its listeners call them: each runs its step on the view model's
    // dispatcher.
    suspend fun onFirstNameFocusChange(focused: Boolean) = ShippingFirstNameFocusCoroutine(this, focused).run()

    @Suppress("UNCHECKED_CAST")
    fun onShippingLastNameTextChanged(text: String) = viewModelScope.launch(dispatcher,
        block = ShippingLastNameTextChangedAction(this, text, null) as suspend CoroutineScope.() -> Unit)

    /**
     * Returns the launched Job; the focus step receives this view model and the new focus state
     * and runs inside that coroutine.
     */
    fun onShippingLastNameFocusChanged(focused: Boolean) = viewModelScope.launch(dispatcher) {
        ShippingLastNameFocusCoroutine(this@ShippingAddressViewModel, focused).run()
    }

    /**
     * The switch step receives this view model and the new position, runs on the dispatcher, and
     * the Job is returned.
     */
    fun onBillingAddressSwitchChanged(switchedOn: Boolean) = viewModelScope.launch(dispatcher) {
        BillingAddressSwitchChangedAction(this@ShippingAddressViewModel, switchedOn).run()
    }

    fun onSearchAddressClick() = viewModelScope.launch(dispatcher) { SearchShippingAddressClickedCoroutine(this@ShippingAddressViewModel) }

    fun onSearchBillingAddressClick() = viewModelScope.launch(dispatcher) { SearchBillingAddressClickedCoroutine(this@ShippingAddressViewModel) }

    fun onEnterAddressClick() = viewModelScope.launch(dispatcher) { onEnterAddressManuallyCoroutine(this@ShippingAddressViewModel) }

    /**
     * Billing manual entry reuses the shipping handler, so both buttons start the same step and
     * return its Job.
     */
    fun onEnterBillingAddressClick() = onEnterAddressClick()

    /** The steps' calls in their static form. */
    companion object {
        // Forwards unchanged to the instance method for callers that hold the view model as an
        // argument.
        fun markFieldRequired(viewModel: ShippingAddressViewModel, field: RequiredFormFieldUiModel, isFilled: Boolean) =
            viewModel.markFieldRequired(field, isFilled)

        // Forwards unchanged to the instance method, including its resetIfPending call on
        // non-empty input.
        fun updateFieldValue(viewModel: ShippingAddressViewModel, field: RequiredFormFieldUiModel, input: String) =
            viewModel.updateFieldValue(field, input)

        // onAddressSelected is private, but a companion object may call the private members of its
        // enclosing class, so this forwarder is how outside steps apply a search selection.
        suspend fun onAddressSelected(
            viewModel: ShippingAddressViewModel,
            selected: SearchAddressResult.AddressSelected,
            source: UiEvent.OpenSearchAddressScreen.SearchSource,
        ) = viewModel.onAddressSelected(selected, source)
    }
}
