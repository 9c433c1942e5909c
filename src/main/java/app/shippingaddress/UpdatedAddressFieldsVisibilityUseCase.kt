/*
 * Recomputes which checkout form fields are visible, using the current view state, the
 * manualAddress flag and a remote feature flag. It returns a copied state in which only isVisible
 * changes. Contact fields are always shown. Address search, the add-manually prompts and the
 * manual address lines depend on whether search is enabled and on whether the user typed anything
 * or asked for manual entry. Billing fields also collapse when the shipping address is reused for
 * billing.
 */
package app.shippingaddress

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery

class UpdatedAddressFieldsVisibilityUseCase(private val fensalorConfiguration: FeatureFlagQuery) {

    suspend operator fun invoke(
        state: ShippingAddressViewModel.ViewState,
        manualAddress: Boolean
    ): ShippingAddressViewModel.ViewState {
        // The flag is read once per call and drives both the shipping and billing decisions.
        val showSearchAddress =
            fensalorConfiguration.isEnabled(ConsentPurpose.NATIVE_CHECKOUT_SEARCH_ADDRESS)

        // Shipping lines hide only when all five are blank, manual entry was not requested and
        // search is enabled. A non-blank postcode alone, manualAddress true, or search off each
        // yield true.
        val showShippingManualFields = when {
            state.shippingAddressFirstLine.userInput.isBlank() &&
                state.shippingAddressSecondLine.userInput.isBlank() &&
                state.shippingCity.userInput.isBlank() &&
                state.shippingCounty.userInput.isBlank() &&
                state.shippingPostCode.userInput.isBlank() &&
                manualAddress.not() && showSearchAddress -> false
            else -> true
        }
        // Same emptiness rule as shipping, checked first, so a blank, search-enabled, non-manual
        // billing form gives false before useShippingAddressAsBillingAddress is even considered.
        val showBillingManualFields = when {
            state.billingAddressFirstLine.userInput.isBlank() &&
                state.billingAddressSecondLine.userInput.isBlank() &&
                state.billingCity.userInput.isBlank() &&
                state.billingCounty.userInput.isBlank() &&
                state.billingPostCode.userInput.isBlank() &&
                manualAddress.not() && showSearchAddress -> true.not()
            // Reached only when billing has input, manualAddress is true or search is off; reusing
            // the shipping address still hides the billing lines then.
            state.useShippingAddressAsBillingAddress -> true.not()
            else -> true
        }

        // Each add-manually prompt is shown exactly when its manual lines are hidden and search is
        // on. For example, an empty form with search on and manualAddress false gives prompt true
        // and lines false. The billing search and billing prompt also require that the shipping
        // address is not reused.
        return state.copy(
            shippingFirstName = state.shippingFirstName.copy(isVisible = true),
            shippingLastName = state.shippingLastName.copy(isVisible = true),
            shippingPhoneNumber = state.shippingPhoneNumber.copy(isVisible = true),
            emailAddress = state.emailAddress.copy(isVisible = true),
            shippingAddressSearch = state.shippingAddressSearch.copy(isVisible = showSearchAddress),

            //Shipping manual address
            shippingAddManually = state.shippingAddManually.copy(isVisible = (showShippingManualFields.not() && showSearchAddress)),
            shippingAddressFirstLine = state.shippingAddressFirstLine.copy(isVisible = showShippingManualFields),
            shippingAddressSecondLine = state.shippingAddressSecondLine.copy(isVisible = showShippingManualFields),
            shippingCity = state.shippingCity.copy(isVisible = showShippingManualFields),
            shippingCounty = state.shippingCounty.copy(isVisible = showShippingManualFields),
            shippingPostCode = state.shippingPostCode.copy(isVisible = showShippingManualFields),

            //Billing
            billingFirstName = state.billingFirstName.copy(isVisible = state.useShippingAddressAsBillingAddress.not()),
            billingLastName = state.billingLastName.copy(isVisible = state.useShippingAddressAsBillingAddress.not()),
            billingPhoneNumber = state.billingPhoneNumber.copy(isVisible = state.useShippingAddressAsBillingAddress.not()),

            //Billing manual address
            billingAddressSearch = state.billingAddressSearch.copy(isVisible = state.useShippingAddressAsBillingAddress.not() && showSearchAddress),
            billingAddManually = state.billingAddManually.copy(isVisible = (showBillingManualFields.not() && state.useShippingAddressAsBillingAddress.not()) && showSearchAddress),
            billingAddressFirstLine = state.billingAddressFirstLine.copy(isVisible = showBillingManualFields),
            billingAddressSecondLine = state.billingAddressSecondLine.copy(isVisible = showBillingManualFields),
            billingCity = state.billingCity.copy(isVisible = showBillingManualFields),
            billingCounty = state.billingCounty.copy(isVisible = showBillingManualFields),
            billingPostCode = state.billingPostCode.copy(isVisible = showBillingManualFields)
        )
    }

}
