package app.checkout.address

import androidx.fragment.app.setFragmentResultListener
import app.ui2.ClickDispatcher
import app.account.gender.ClickHandler
import account.state.ClickDispatcher2
import app.form.TextInputBinder
import app.results.ClickTarget
import app.ui.FragmentClickListener
import app.ui.ScreenClickListener
import app.summary.DeliveryOptionClickListener
import app.summary.SummaryOptionClickListener
import app.ui.common.SwitchCheckListener
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment

class SetupListenersAction(private val fragment: ShippingAddressFragment) {
    /**
     * The set*Listener calls below replace any earlier listener on each view, so running this
     * again rebinds rather than stacking.
     */
    suspend operator fun invoke() {
        // Each callback keeps the fragment.viewModel read here at bind time; it is not looked up
        // again per event.
        val binding = fragment.binding

        // Bind shipping form fields with text changed, focus changed and go-to-next listeners
        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressFirstNameEditText,
            ShippingFirstNameTextRef(fragment.viewModel),
            ShippingFirstNameFocusChangedRef(fragment.viewModel),
            ShippingFirstNameGoToNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressLastNameEditText,
            ShippingLastNameTextChangedRef(fragment.viewModel),
            ShippingLastNameFocusChangedRef(fragment.viewModel),
            ShippingLastNameGoToNextClickedRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressEmailEditText,
            EmailTextChangedReference(fragment.viewModel),
            EmailFocusChangedReference(fragment.viewModel),
            EmailGoToNextClickedReference(fragment.viewModel)
        )

        // CityFocusChangedRef and CityGoToNextRef have no Shipping prefix but are bound to the
        // shipping city field.
        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressCityEditText,
            ShippingCityTextChangedRef(fragment.viewModel),
            CityFocusChangedRef(fragment.viewModel),
            CityGoToNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressFirstLineEditText,
            FirstLineTextChangedReference(fragment.viewModel),
            FirstLineFocusChangedReference(fragment.viewModel),
            ShippingFirstLineNextRef(fragment.viewModel)
        )

        // The second line gets no focus callback, so focusing it changes no field state; only text
        // and go-to-next are wired.
        TextInputBinder.bindTextInput(
            binding.shippingAddressSecondLineEditText,
            ShippingSecondLineTextRef(fragment.viewModel),
            ShippingSecondLineNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressZipCodeEditText,
            ShippingZipCodeTextRef(fragment.viewModel),
            ShippingZipCodeFocusRef(fragment.viewModel),
            ShippingZipCodeNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.shippingAddressPhoneNumberEditText,
            ShippingPhoneNumberTextChangedRef(fragment.viewModel),
            ShippingPhoneFocusChangedRef(fragment.viewModel),
            ShippingPhoneGoToNextRef(fragment.viewModel)
        )

        // Focus change listener for shipping option two
        binding.summaryOptionTwo.setOnFocusChangeListener(ShippingAddressFocusListener(fragment))

        // Click listeners
        binding.summaryOptionTwo.setOnClickListener(ClickHandler(fragment, 4))
        // summaryOptionOne and summaryLabel both pass 5, each through its own listener class.
        binding.summaryOptionOne.setOnClickListener(SummaryOptionClickListener(fragment, 5))
        binding.summaryLabel.setOnClickListener(ClickDispatcher2(fragment, 5))

        // Bind billing form fields
        TextInputBinder.bindTextInputWithFocus(
            binding.billingAddressFirstNameEditText,
            BillingFirstNameTextChangedRef(fragment.viewModel),
            BillingFirstNameFocusChangedRef(fragment.viewModel),
            BillingFirstNameGoToNextClickedRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.billingAddressLastNameEditText,
            BillingLastNameTextChangedRef(fragment.viewModel),
            BillingLastNameFocusChangedReference(fragment.viewModel),
            BillingLastNameGoToNextClickedReference(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.billingAddressCityEditText,
            BillingCityTextChangedReference(fragment.viewModel),
            BillingCityFocusChangedRef(fragment.viewModel),
            BillingCityGoToNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.billingAddressFirstLineEditText,
            BillingFirstLineTextRef(fragment.viewModel),
            BillingFirstLineFocusRef(fragment.viewModel),
            BillingFirstLineNextRef(fragment.viewModel)
        )

        // As on the shipping side, the billing second line has no focus callback.
        TextInputBinder.bindTextInput(
            binding.billingAddressSecondLineEditText,
            BillingSecondLineTextRef(fragment.viewModel),
            BillingSecondLineNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.billingAddressZipCodeEditText,
            BillingZipCodeTextRef(fragment.viewModel),
            BillingZipCodeFocusRef(fragment.viewModel),
            BillingZipCodeNextRef(fragment.viewModel)
        )

        TextInputBinder.bindTextInputWithFocus(
            binding.billingAddressPhoneNumberEditText,
            BillingPhoneTextChangedRef(fragment.viewModel),
            BillingPhoneFocusChangedRef(fragment.viewModel),
            BillingPhoneNumberGoToNextClickedRef(fragment.viewModel)
        )

        binding.deliveryOptionTwo.setOnFocusChangeListener(
            SwitchFocusListener(fragment, 0)
        )

        // Click listeners
        binding.deliveryOptionTwo.setOnClickListener(DeliveryOptionClickListener(fragment, 9))
        binding.deliveryOptionOne.setOnClickListener(ScreenClickListener(fragment, 7))
        binding.deliveryLabel.setOnClickListener(FragmentClickListener(fragment, 6))

        // Save switch
        binding.saveSwitch.setOnCheckedChangeListener(
            SwitchCheckListener(fragment, 1)
        )
        binding.continueButton.setOnClickListener(
            ClickDispatcher(fragment, 8)
        )

        // Fragment result listeners
        val fm = fragment.requireActivity().supportFragmentManager
        // Registered on the activity's manager, so only results set there arrive. With the
        // fragment as owner the listener is dropped once it is destroyed, and a later registration
        // for this key replaces it.
        fm.setFragmentResultListener(
            "SELECTED_STATE_RESULT",
            fragment,
            ClickTarget(fragment, 3)
        )

        // This extension registers on parentFragmentManager instead, so the search result must be
        // set on that manager, not the activity's.
        fragment.setFragmentResultListener(
            "SEARCH_ADDRESS_REQUEST_KEY",
            FragmentResultHandler(fragment)
        )
    }
}
