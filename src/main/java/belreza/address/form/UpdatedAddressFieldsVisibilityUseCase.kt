/*
 * Recomputes which address form fields are visible from three inputs: the search-address feature
 * flag, the manual-entry switch and what the user has typed. Invoking the use case reads the flag
 * once and decides separately for shipping and billing whether autocomplete mode applies. It
 * returns a copy of the state whose isVisible flags follow from those decisions, with all other
 * state copied unchanged. The shipping name, email and phone fields are always shown.
 */
package belreza.address.form

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel.State as ShippingAddressState
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery

class UpdatedAddressFieldsVisibilityUseCase(
    private val fensalorConfiguration: FeatureFlagQuery
){
    suspend operator fun invoke(
        currentState: ShippingAddressState,
        isManualAddressEnabled: Boolean,
    ): ShippingAddressState {
        val searchAddressFeature =
            fensalorConfiguration.isEnabled(ConsentPurpose.NATIVE_CHECKOUT_SEARCH_ADDRESS)
        // Autocomplete applies to shipping only while all five shipping address inputs are blank,
        // manual entry is off and the flag is on. For example, with the flag on and manual entry
        // off, typing a city makes this false, which reveals the shipping address fields.
        val isAutocompleteShippingEnabled =
            currentState.run {
                shippingAddressFirstLine.userInput.isBlank() &&
                    shippingAddressSecondLine.userInput.isBlank() &&
                    shippingCity.userInput.isBlank() &&
                    shippingUsaState.userInput.isBlank() &&
                    shippingZipCode.userInput.isBlank()
            } &&
                !isManualAddressEnabled && searchAddressFeature
        // When billing reuses the shipping address, billing follows the shipping decision.
        // Otherwise the same test runs on the billing inputs.
        val isAutocompleteBillingEnabled =
            if (currentState.useShippingAddressAsBillingAddress) {
                isAutocompleteShippingEnabled
            } else {
                currentState.run {
                    billingAddressFirstLine.userInput.isBlank() &&
                        billingAddressSecondLine.userInput.isBlank() &&
                        billingCity.userInput.isBlank() &&
                        billingUsaState.userInput.isBlank() &&
                        billingZipCode.userInput.isBlank()
                } &&
                    !isManualAddressEnabled && searchAddressFeature
            }
        val showShippingAddressFields = !isAutocompleteShippingEnabled
        // Billing fields, including name and phone, are shown only when billing has its own
        // address.
        val showBillingAddressFields = !currentState.useShippingAddressAsBillingAddress

        // In autocomplete mode the search field and the add-manually entry take the place of the
        // hidden address fields. The shipping search field depends on the flag alone, so it stays
        // visible after the address fields appear.
        return currentState.copy(
            shippingFirstName = currentState.shippingFirstName.copy(isVisible = true),
            shippingLastName = currentState.shippingLastName.copy(isVisible = true),
            emailAddress = currentState.emailAddress.copy(isVisible = true),
            shippingPhoneNumber = currentState.shippingPhoneNumber.copy(isVisible = true),
            shippingAddressSearch = currentState.shippingAddressSearch.copy(isVisible = searchAddressFeature),
            shippingAddManually = currentState.shippingAddManually.copy(
                isVisible = isAutocompleteShippingEnabled && searchAddressFeature,
            ),
            shippingUsaState = currentState.shippingUsaState.copy(isVisible = showShippingAddressFields),
            shippingAddressFirstLine = currentState.shippingAddressFirstLine.copy(isVisible = showShippingAddressFields),
            shippingAddressSecondLine = currentState.shippingAddressSecondLine.copy(isVisible = showShippingAddressFields),
            shippingZipCode = currentState.shippingZipCode.copy(isVisible = showShippingAddressFields),
            shippingCity = currentState.shippingCity.copy(isVisible = showShippingAddressFields),
            billingFirstName = currentState.billingFirstName.copy(isVisible = showBillingAddressFields),
            billingLastName = currentState.billingLastName.copy(isVisible = showBillingAddressFields),
            billingPhoneNumber = currentState.billingPhoneNumber.copy(isVisible = showBillingAddressFields),
            billingAddressSearch = currentState.billingAddressSearch.copy(
                isVisible = showBillingAddressFields && searchAddressFeature,
            ),
            billingAddManually = currentState.billingAddManually.copy(
                isVisible = isAutocompleteBillingEnabled &&
                    showBillingAddressFields &&
                    searchAddressFeature,
            ),
            billingUsaState = currentState.billingUsaState.copy(
                isVisible = showBillingAddressFields && !isAutocompleteBillingEnabled,
            ),
            billingAddressFirstLine = currentState.billingAddressFirstLine.copy(
                isVisible = showBillingAddressFields && !isAutocompleteBillingEnabled,
            ),
            billingAddressSecondLine = currentState.billingAddressSecondLine.copy(
                isVisible = showBillingAddressFields && !isAutocompleteBillingEnabled,
            ),
            billingZipCode = currentState.billingZipCode.copy(
                isVisible = showBillingAddressFields && !isAutocompleteBillingEnabled,
            ),
            billingCity = currentState.billingCity.copy(
                isVisible = showBillingAddressFields && !isAutocompleteBillingEnabled,
            ),
        )
    }
}
