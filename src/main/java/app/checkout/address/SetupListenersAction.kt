/*
 * Wires the shipping and billing address form views to the fragment's view model. Text fields are
 * bound through bindTextInputWithFocus with text, focus and go-to-next callbacks, or through
 * bindTextInput for the second address lines; each callback is a small object holding the view
 * model. State selectors, search buttons and the save switch launch view model calls on
 * viewModelScope with the model's dispatcher, so that work follows the view model's lifetime
 * rather than the view's. Results from other screens come back through the two fragment result
 * listeners registered last.
 */
package app.checkout.address

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import app.form.bind.bindTextInput as TextInputBinder_bindTextInput
import app.form.bind.bindTextInputWithFocus as TextInputBinder_bindTextInputWithFocus
import kotlinx.coroutines.launch
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment

class SetupListenersAction(private val fragment: ShippingAddressFragment) {
    suspend operator fun invoke() {
        // The binding is read once here; every listener below attaches to the views it holds now,
        // so views created later get no listeners unless this runs again.
        val binding = fragment.binding

        // Bind shipping form fields with text changed, focus changed and go-to-next listeners
        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressFirstNameEditText,
            ShippingFirstNameTextRef(fragment.viewModel),
            ShippingFirstNameFocusChangedRef(fragment.viewModel),
            ShippingFirstNameGoToNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressLastNameEditText,
            ShippingLastNameTextChangedRef(fragment.viewModel),
            ShippingLastNameFocusChangedRef(fragment.viewModel),
            ShippingLastNameGoToNextClickedRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressEmailEditText,
            EmailTextChangedReference(fragment.viewModel),
            EmailFocusChangedReference(fragment.viewModel),
            EmailGoToNextClickedReference(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressCityEditText,
            ShippingCityTextChangedRef(fragment.viewModel),
            CityFocusChangedRef(fragment.viewModel),
            CityGoToNextRef(fragment.viewModel)
        )

        // The first address line takes its text and focus callbacks from factory methods on the
        // view model instead of Ref classes; only its go-to-next callback is a Ref.
        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressFirstLineEditText,
            fragment.viewModel.firstLineTextChangedListener(),
            fragment.viewModel.firstLineFocusChangedListener(),
            ShippingFirstLineNextRef(fragment.viewModel)
        )

        // The second address line is bound with only text and go-to-next callbacks, so no focus
        // handler is registered for it here.
        TextInputBinder_bindTextInput(
            binding.shippingAddressSecondLineEditText,
            ShippingSecondLineTextRef(fragment.viewModel),
            ShippingSecondLineNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressZipCodeEditText,
            ShippingZipCodeTextRef(fragment.viewModel),
            ShippingZipCodeFocusRef(fragment.viewModel),
            ShippingZipCodeNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.shippingAddressPhoneNumberEditText,
            ShippingPhoneNumberTextChangedRef(fragment.viewModel),
            ShippingPhoneFocusChangedRef(fragment.viewModel),
            ShippingPhoneGoToNextRef(fragment.viewModel)
        )

        // Focus change listener for shipping option two
        binding.shippingStateSelectableTextView.setOnFocusChangeListener { _, hasFocus -> fragment.viewModel.run { viewModelScope.launch(dispatcher) { onSelectShippingStateFocusChanged(hasFocus) } } }

        // Click listeners
        binding.shippingStateSelectableTextView.setOnClickListener { fragment.viewModel.run { viewModelScope.launch(dispatcher) { onSelectShippingStateClicked() } } }
        // Search launches its suspend handler on viewModelScope, so the call keeps running even if
        // the click's view goes away.
        binding.shippingSearchAddress.setOnClickListener { fragment.viewModel.run { viewModelScope.launch(dispatcher) { onSearchShippingAddressClicked() } } }
        // Enter-manually calls observeAddressUpdates directly on the click thread instead of
        // launching a coroutine; the billing button below does the same.
        binding.shippingEnterAddressManually.setOnClickListener { fragment.viewModel.observeAddressUpdates() }

        // Bind billing form fields
        TextInputBinder_bindTextInputWithFocus(
            binding.billingAddressFirstNameEditText,
            BillingFirstNameTextChangedRef(fragment.viewModel),
            BillingFirstNameFocusChangedRef(fragment.viewModel),
            BillingFirstNameGoToNextClickedRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.billingAddressLastNameEditText,
            BillingLastNameTextChangedRef(fragment.viewModel),
            BillingLastNameFocusChangedReference(fragment.viewModel),
            BillingLastNameGoToNextClickedReference(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.billingAddressCityEditText,
            BillingCityTextChangedReference(fragment.viewModel),
            BillingCityFocusChangedRef(fragment.viewModel),
            BillingCityGoToNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.billingAddressFirstLineEditText,
            BillingFirstLineTextRef(fragment.viewModel),
            BillingFirstLineFocusRef(fragment.viewModel),
            BillingFirstLineNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInput(
            binding.billingAddressSecondLineEditText,
            BillingSecondLineTextRef(fragment.viewModel),
            BillingSecondLineNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.billingAddressZipCodeEditText,
            BillingZipCodeTextRef(fragment.viewModel),
            BillingZipCodeFocusRef(fragment.viewModel),
            BillingZipCodeNextRef(fragment.viewModel)
        )

        TextInputBinder_bindTextInputWithFocus(
            binding.billingAddressPhoneNumberEditText,
            BillingPhoneTextChangedRef(fragment.viewModel),
            BillingPhoneFocusChangedRef(fragment.viewModel),
            BillingPhoneNumberGoToNextClickedRef(fragment.viewModel)
        )

        // Same focus pattern as the shipping state selector, routed to the billing handler.
        binding.billingStateSelectableTextView.setOnFocusChangeListener { _, hasFocus -> fragment.viewModel.run { viewModelScope.launch(dispatcher) { onSelectBillingStateFocusChanged(hasFocus) } } }

        // Click listeners
        binding.billingStateSelectableTextView.setOnClickListener { fragment.viewModel.run { viewModelScope.launch(dispatcher) { onSelectBillingStateClicked() } } }
        binding.billingSearchAddress.setOnClickListener { fragment.viewModel.run { viewModelScope.launch(dispatcher) { SearchBillingAddressClickedCoroutine(this@run) } } }
        binding.billingEnterAddressManually.setOnClickListener { fragment.viewModel.observeAddressUpdates() }

        // Save switch
        binding.saveSwitch.setOnCheckedChangeListener { _, checked -> fragment.viewModel.run { viewModelScope.launch(dispatcher) { onBillingAddressSwitchChanged(checked) } } }
        // A fresh ContinueCtaClickedRef is built on each click and called at once; any threading
        // is left to it, unlike the launched handlers around it.
        binding.continueButton.setOnClickListener { ContinueCtaClickedRef(fragment.viewModel)() }

        // Fragment result listeners
        val fm = fragment.requireActivity().supportFragmentManager
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // a result set there under this key is delivered only while the fragment is at least
        // started. The bundle must hold a Parcelable under source and a String under state; if
        // either is missing, !! throws inside the launched coroutine.
        fm.setFragmentResultListener(
            "SELECTED_STATE_RESULT",
            fragment,
        ) { _, bundle -> fragment.viewModel.run { viewModelScope.launch(dispatcher) { onStateSelected(bundle.getParcelable("source")!!, bundle.getString("state")!!) } } }

        // This fragment-ktx extension registers on the fragment's parent fragment manager, not the
        // activity's, so search results arrive through a different manager than the state result
        // above and are handled by FragmentResultHandler.
        fragment.setFragmentResultListener(
            "SEARCH_ADDRESS_REQUEST_KEY",
            FragmentResultHandler(fragment)
        )
    }
}
