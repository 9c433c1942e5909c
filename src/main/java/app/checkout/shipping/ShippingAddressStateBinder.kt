/*
 * Renders a ShippingAddressViewModel.ViewState onto the fragment's view binding;
 * ObserveStateCoroutine passes it every state the view model publishes. Each emission sets every
 * listed shipping and billing view from the new state through shared bind helpers. The billing
 * heading and the billing switch both follow useShippingAddressAsBillingAddress, and the loading
 * option decides which loading indicator is shown.
 */
package app.checkout.shipping

import android.view.View
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import app.form.bind.bindLystEditText
import app.form.bind.bindLystEditTextWithFocus
import app.form.bind.bindMaterialTextView
import app.form.bind.bindSelectableTextView
import states.ViewOption
import kotlinx.coroutines.flow.FlowCollector

class ShippingAddressStateBinder(
    private val fragment: ShippingAddressFragment
) : FlowCollector<ShippingAddressViewModel.ViewState> {
    override suspend fun emit(viewState: ShippingAddressViewModel.ViewState) {
        // The binding is read afresh on every emission rather than cached when the binder is
        // built.
        val binding = fragment.binding
        bindLystEditTextWithFocus(
            binding.shippingAddressFirstNameEditText,
            viewState.shippingFirstName
        )
        bindLystEditTextWithFocus(
            binding.shippingAddressLastNameEditText,
            viewState.shippingLastName
        )
        bindLystEditTextWithFocus(binding.shippingAddressCityEditText, viewState.shippingCity)
        // County is bound without focus handling, as are both second address lines; every other
        // text input uses the focus-aware binder.
        bindLystEditText(binding.shippingAddressCountyEditText, viewState.shippingCounty)
        bindLystEditTextWithFocus(
            binding.shippingAddressFirstLineEditText,
            viewState.shippingAddressFirstLine
        )
        bindLystEditText(
            binding.shippingAddressSecondLineEditText,
            viewState.shippingAddressSecondLine
        )
        bindLystEditTextWithFocus(
            binding.shippingAddressPostCodeEditText,
            viewState.shippingPostCode
        )
        bindLystEditTextWithFocus(
            binding.shippingAddressPhoneNumberEditText,
            viewState.shippingPhoneNumber
        )
        bindLystEditTextWithFocus(
            binding.shippingAddressEmailEditText, viewState.emailAddress
        )
        // Search and manual-entry controls use the selectable and material text view binders
        // instead of the edit text ones.
        bindSelectableTextView(
            binding.shippingSearchAddress,
            viewState.shippingAddressSearch
        )
        bindMaterialTextView(
            binding.shippingEnterAddressManually,
            viewState.shippingAddManually
        )
        // The billing heading shows only when the shipping address is not reused for billing: true
        // gives GONE, false gives VISIBLE.
        binding.billingAddressTextView.visibility =
            if (!viewState.useShippingAddressAsBillingAddress) View.VISIBLE else View.GONE
        bindLystEditTextWithFocus(
            binding.billingAddressFirstNameEditText, viewState.billingFirstName
        )
        bindLystEditTextWithFocus(
            binding.billingAddressLastNameEditText, viewState.billingLastName
        )
        bindLystEditTextWithFocus(
            binding.billingAddressCityEditText, viewState.billingCity
        )
        bindLystEditText(binding.billingAddressCountyEditText, viewState.billingCounty)
        bindLystEditTextWithFocus(
            binding.billingAddressFirstLineEditText, viewState.billingAddressFirstLine
        )
        bindLystEditText(
            binding.billingAddressSecondLineEditText, viewState.billingAddressSecondLine
        )
        bindLystEditTextWithFocus(
            binding.billingAddressPostCodeEditText, viewState.billingPostCode
        )
        bindLystEditTextWithFocus(
            binding.billingAddressPhoneNumberEditText, viewState.billingPhoneNumber
        )
        bindSelectableTextView(
            binding.billingSearchAddress,
            viewState.billingAddressSearch
        )
        bindMaterialTextView(
            binding.billingEnterAddressManually, viewState.billingAddManually
        )
        // Each indicator checks the loading value for its own ViewOption subtype; a loading value
        // of neither subtype hides both.
        binding.shippingAddressDefaultLoading.visibility =
            if (viewState.loading is ViewOption.DefaultLoading) View.VISIBLE else View.GONE
        binding.shippingAddressFullScreenLoadingView.visibility =
            if (viewState.loading is ViewOption.FullscreenLoading) View.VISIBLE else View.GONE
        binding.shippingAddressToolbar.title = viewState.title
        // The switch is set from the same flag that hides the billing heading, so the two agree
        // after each emission.
        binding.billingAddressSwitch.isChecked = viewState.useShippingAddressAsBillingAddress
    }
}
