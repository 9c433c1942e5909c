package app.shippingaddress

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery

class UpdatedAddressFieldsVisibilityUseCase(private val fensalorConfiguration: FeatureFlagQuery) {

    suspend operator fun invoke(
        state: ShippingAddressViewModel.ViewState,
        manualAddress: Boolean
    ): ShippingAddressViewModel.ViewState {
        // This flag gates the search boxes and the add-manually links; with it off, manual fields
        // always show.
        val showSearchAddress =
            fensalorConfiguration.isEnabled(ConsentPurpose.NATIVE_CHECKOUT_SEARCH_ADDRESS)

        // Manual shipping fields are hidden only while every address part is blank, manual entry
        // was not chosen and search is on; any typed value keeps them visible.
        val showShippingManualFields = when {
            state.shippingAddressFirstLine.value.isBlank() &&
                state.shippingAddressSecondLine.value.isBlank() &&
                state.shippingCity.value.isBlank() &&
                state.shippingCounty.value.isBlank() &&
                state.shippingPostCode.value.isBlank() &&
                manualAddress.not() && showSearchAddress -> false
            else -> true
        }
        // Same rule as shipping, but billing fields are also hidden whenever the shipping address
        // is reused for billing.
        val showBillingManualFields = when {
            state.billingAddressFirstLine.value.isBlank() &&
                state.billingAddressSecondLine.value.isBlank() &&
                state.billingCity.value.isBlank() &&
                state.billingCounty.value.isBlank() &&
                state.billingPostCode.value.isBlank() &&
                manualAddress.not() && showSearchAddress -> true.not()
            state.useShippingAddressAsBillingAddress -> true.not()
            else -> true
        }

        // Name, phone and email always show; each add-manually link shows only when search is on
        // and its own manual fields are hidden.
        return state.copy(
            shippingFirstName = state.shippingFirstName.copy(displayed = true),
            shippingLastName = state.shippingLastName.copy(displayed = true),
            shippingPhoneNumber = state.shippingPhoneNumber.copy(displayed = true),
            emailAddress = state.emailAddress.copy(displayed = true),
            shippingAddressSearch = state.shippingAddressSearch.copy(displayed = showSearchAddress),

            //Shipping manual address
            shippingAddManually = state.shippingAddManually.copy(displayed = (showShippingManualFields.not() && showSearchAddress)),
            shippingAddressFirstLine = state.shippingAddressFirstLine.copy(displayed = showShippingManualFields),
            shippingAddressSecondLine = state.shippingAddressSecondLine.copy(displayed = showShippingManualFields),
            shippingCity = state.shippingCity.copy(displayed = showShippingManualFields),
            shippingCounty = state.shippingCounty.copy(displayed = showShippingManualFields),
            shippingPostCode = state.shippingPostCode.copy(displayed = showShippingManualFields),

            //Billing
            billingFirstName = state.billingFirstName.copy(displayed = state.useShippingAddressAsBillingAddress.not()),
            billingLastName = state.billingLastName.copy(displayed = state.useShippingAddressAsBillingAddress.not()),
            billingPhoneNumber = state.billingPhoneNumber.copy(displayed = state.useShippingAddressAsBillingAddress.not()),

            //Billing manual address
            billingAddressSearch = state.billingAddressSearch.copy(displayed = state.useShippingAddressAsBillingAddress.not() && showSearchAddress),
            billingAddManually = state.billingAddManually.copy(displayed = (showBillingManualFields.not() && state.useShippingAddressAsBillingAddress.not()) && showSearchAddress),
            billingAddressFirstLine = state.billingAddressFirstLine.copy(displayed = showBillingManualFields),
            billingAddressSecondLine = state.billingAddressSecondLine.copy(displayed = showBillingManualFields),
            billingCity = state.billingCity.copy(displayed = showBillingManualFields),
            billingCounty = state.billingCounty.copy(displayed = showBillingManualFields),
            billingPostCode = state.billingPostCode.copy(displayed = showBillingManualFields)
        )
    }

}
