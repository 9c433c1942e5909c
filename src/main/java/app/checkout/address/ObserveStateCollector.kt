/*
 * Renders each emitted shipping-address form state onto the fragment's view binding.
 * ObserveStateCollector is passed to the state flow's collect, so emit runs once per state value.
 * Each run rebinds the fields, the same-as-shipping switch, the error text, the toolbar title and
 * the loading views from that one value. Field widgets go through the app.form.bind helpers, and
 * the loading branch uses UserGeneratedListMapper fades. Nothing is kept between emissions, so the
 * views reflect only the latest state.
 */
package app.checkout.address

import android.view.View
import app.feed.scroll.UserGeneratedListMapper
import app.form.bind.bindLystEditText
import app.form.bind.bindLystEditTextWithFocus
import app.form.bind.bindMaterialTextView
import app.form.bind.bindSelectableTextView
import app.form.bind.bindSelectableTextViewChevron
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.flow.FlowCollector
import states.ViewOption

/**
 * Holds the fragment only to reach its binding on each emission and keeps no state of its own.
 */
internal class ObserveStateCollector(
    private val fragment: ShippingAddressFragment,
) : FlowCollector<ShippingAddressViewModel.State> {

    /**
     * Reads the binding on every call rather than caching it, so each emission uses whatever
     * binding the fragment holds at that moment.
     */
    override suspend fun emit(value: ShippingAddressViewModel.State) {
        val binding = fragment.binding
        binding.shippingAddressFirstNameEditText.bindLystEditTextWithFocus(value.shippingFirstName)
        binding.shippingAddressLastNameEditText.bindLystEditTextWithFocus(value.shippingLastName)
        binding.shippingAddressCityEditText.bindLystEditTextWithFocus(value.shippingCity)
        binding.shippingStateSelectableTextView.bindSelectableTextViewChevron(value.shippingUsaState)
        binding.shippingAddressFirstLineEditText.bindLystEditTextWithFocus(value.shippingAddressFirstLine)
        binding.shippingAddressSecondLineEditText.bindLystEditText(value.shippingAddressSecondLine)
        binding.shippingAddressZipCodeEditText.bindLystEditTextWithFocus(value.shippingZipCode)
        binding.shippingAddressPhoneNumberEditText.bindLystEditTextWithFocus(value.shippingPhoneNumber)
        binding.shippingAddressEmailEditText.bindLystEditTextWithFocus(value.emailAddress)
        binding.shippingSearchAddress.bindSelectableTextView(value.shippingAddressSearch)
        binding.shippingEnterAddressManually.bindMaterialTextView(value.shippingAddManually)
        binding.saveSwitch.isChecked = value.useShippingAddressAsBillingAddress
        // 0 and 8 are the Android values of View.VISIBLE and View.GONE, so the invalid-address
        // text shows only while showInvalidAddressError is true.
        binding.shippingAddressInvalidAddressText.root.visibility = if (value.showInvalidAddressError) 0 else 8
        // This is the inverse of the switch: when shipping doubles as billing, the billing heading
        // is gone (8), and otherwise it is visible (0). The billing fields below are bound either
        // way.
        binding.billingAddressTextView.visibility = if (value.useShippingAddressAsBillingAddress) 8 else 0
        binding.billingAddressFirstNameEditText.bindLystEditTextWithFocus(value.billingFirstName)
        binding.billingAddressLastNameEditText.bindLystEditTextWithFocus(value.billingLastName)
        binding.billingAddressCityEditText.bindLystEditTextWithFocus(value.billingCity)
        binding.billingStateSelectableTextView.bindSelectableTextViewChevron(value.billingUsaState)
        binding.billingAddressZipCodeEditText.bindLystEditTextWithFocus(value.billingZipCode)
        binding.billingAddressFirstLineEditText.bindLystEditTextWithFocus(value.billingAddressFirstLine)
        binding.billingAddressSecondLineEditText.bindLystEditText(value.billingAddressSecondLine)
        binding.billingAddressZipCodeEditText.bindLystEditTextWithFocus(value.billingZipCode)
        binding.billingAddressPhoneNumberEditText.bindLystEditTextWithFocus(value.billingPhoneNumber)
        binding.billingSearchAddress.bindSelectableTextView(value.billingAddressSearch)
        binding.billingEnterAddressManually.bindMaterialTextView(value.billingAddManually)
        binding.shippingAddressToolbar.title = value.title

        // The loader starts at alpha 0 before it is made visible, so fadeIn animates from
        // transparent instead of appearing fully opaque. The full-screen loader is hidden so that
        // only one loader shows.
        if (value.loading == ViewOption.DefaultLoading) {
            binding.shippingAddressDefaultLoading.setAlpha(0.0f)
            binding.shippingAddressDefaultLoading.setVisibility(View.VISIBLE)
            UserGeneratedListMapper.fadeIn(binding.shippingAddressDefaultLoading)
            binding.shippingAddressFullScreenLoadingView.setVisibility(View.GONE)
        } else if (value.loading == ViewOption.FullscreenLoading) {
            binding.shippingAddressFullScreenLoadingView.setAlpha(0.0f)
            binding.shippingAddressFullScreenLoadingView.setVisibility(View.VISIBLE)
            binding.shippingAddressDefaultLoading.setVisibility(View.GONE)
            UserGeneratedListMapper.fadeIn(binding.shippingAddressFullScreenLoadingView)
        } else if (value.loading == ViewOption.Content) {
            UserGeneratedListMapper.fadeOut(binding.shippingAddressDefaultLoading)
            UserGeneratedListMapper.fadeOut(binding.shippingAddressFullScreenLoadingView)
            binding.shippingAddressDefaultLoading.setVisibility(View.GONE)
            binding.shippingAddressFullScreenLoadingView.setVisibility(View.GONE)
            binding.formContainer.setVisibility(View.VISIBLE)
            UserGeneratedListMapper.fadeIn(binding.formContainer)
        }
    }
}
