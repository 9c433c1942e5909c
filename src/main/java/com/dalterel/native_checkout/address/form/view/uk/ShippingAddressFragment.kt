/*
 * Shows the UK shipping and billing address form and forwards its text edits, focus changes,
 * switch toggles and clicks to a fragment-scoped ShippingAddressViewModel. onCreate asks the view
 * model for its first-launch work. onViewCreated wires the toolbar, starts two coroutines that
 * observe state and events, and binds each field to objects built around the view model. The two
 * coroutine jobs are kept in fields so that onDestroyView can cancel them. Address search results
 * come back through a fragment result listener registered under a fixed key.
 */
package com.dalterel.native_checkout.address.form.view.uk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.checkout.shipping.BillingCityFocusRef
import app.checkout.shipping.BillingCityTextRef
import app.checkout.shipping.BillingFirstLineFocusChangedRef
import app.checkout.shipping.BillingFirstLineTextChangedRef
import app.checkout.shipping.BillingFirstNameFocusRef
import app.checkout.shipping.BillingFirstNameTextListener
import app.checkout.shipping.BillingLastNameFocusRef
import app.checkout.shipping.BillingLastNameTextRef
import app.checkout.shipping.BillingPhoneNumberFocusListener
import app.checkout.shipping.BillingPhoneNumberTextListener
import app.checkout.shipping.BillingPostCodeFocusListener
import app.checkout.shipping.BillingPostCodeTextListener
import app.checkout.shipping.BillingSecondLineTextChangedRef
import app.checkout.shipping.EmailFocusChangedRef
import app.checkout.shipping.EmailTextChangedRef
import app.checkout.shipping.HiltShippingAddressFragment
import app.checkout.shipping.SearchAddressResultListener
import app.checkout.shipping.ShippingAddressSecondLineTextChangedRef
import app.checkout.shipping.ShippingCityFocusListener
import app.checkout.shipping.ShippingCityTextListener
import app.checkout.shipping.ShippingFirstLineFocusChangedRef
import app.checkout.shipping.ShippingFirstLineTextListener
import app.checkout.shipping.ShippingFirstNameFocusAdapter
import app.checkout.shipping.ShippingFirstNameTextChangedRef
import app.checkout.shipping.ShippingLastNameChangedRef
import app.checkout.shipping.ShippingLastNameFocusChangedRef
import app.checkout.shipping.ShippingPhoneNumberFocusChangedRef
import app.checkout.shipping.ShippingPhoneNumberTextChangedRef
import app.checkout.shipping.ShippingPostCodeFocusChangedRef
import app.checkout.shipping.ShippingPostCodeTextChangedRef
import app.dialog.ViewUtils
import app.form.bind.bindTextInput
import app.form.bind.bindTextInputWithFocus
import app.support.fragmentScope
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.checkout.shipping.ObserveEventCoroutine
import app.checkout.shipping.ObserveStateCoroutine
import com.dalterel.ui_binding.viewBinding
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.FragmentShippingAddressUkBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The layout id goes to the base class constructor, and binding assumes the view built from it
 * matches FragmentShippingAddressUkBinding, so the layout and binding class must change together.
 */
class ShippingAddressFragment : HiltShippingAddressFragment(R.layout.fragment_shipping_address_uk) {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes. The listener objects created in each onViewCreated therefore all talk
     * to the same instance.
     */
    val viewModel: ShippingAddressViewModel by viewModels()

    /**
     * Built from the fragment's view through the generated bind function, so it should only be
     * read while that view exists.
     */
    val binding: FragmentShippingAddressUkBinding by viewBinding(FragmentShippingAddressUkBinding::bind)
    /**
     * Each onViewCreated overwrites this field and eventJob with new jobs. The fields exist only
     * so that onDestroyView can cancel the jobs tied to the current view.
     */
    private var uiStateJob: Job? = null
    private var eventJob: Job? = null

    /**
     * onCreate runs once per fragment instance, not once per view. onFirstLaunch is therefore not
     * repeated when only the view is rebuilt, for example on a return from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentScope.launch {
            viewModel.onFirstLaunch()
        }
    }

    /**
     * Both jobs are cancelled before super tears the view down. onViewCreated launches a fresh
     * pair every time, so without this step a rebuilt view would get new observers stacked on top
     * of the old ones, which would still hold the fragment.
     */
    override fun onDestroyView() {
        uiStateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onStop() {
        ViewUtils.postAfterLayout(binding.root)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar
        binding.shippingAddressToolbar.run {
            // The toolbar title and up button follow the NavController's current destination.
            setupWithNavController(findNavController())
        }

        ViewUtils.underline(binding.shippingEnterAddressManually)
        ViewUtils.underline(binding.billingEnterAddressManually)

        // observe ui changes
        uiStateJob = fragmentScope.launch { ObserveStateCoroutine(this@ShippingAddressFragment) }
        // Both observers receive the fragment itself and run in fragmentScope, which also hosts
        // the onCreate work and so lives beyond a single view. That is why their jobs are saved
        // and cancelled by hand.
        eventJob = fragmentScope.launch { ObserveEventCoroutine.observeEvent(this@ShippingAddressFragment) }

        // editors
        binding.run {
            // shipping

            shippingAddressFirstNameEditText.bindTextInputWithFocus(
                text = ShippingFirstNameTextChangedRef(
                    viewModel
                ),
                focus = ShippingFirstNameFocusAdapter(
                    viewModel
                ),
            )

            // Most fields get two separate objects wrapping the same view model, one for text and
            // one for focus. Which view model method each one reaches is decided by those classes,
            // not by this fragment, so any new field needs its own pair.
            shippingAddressLastNameEditText.bindTextInputWithFocus(
                text = ShippingLastNameChangedRef(viewModel),
                focus = ShippingLastNameFocusChangedRef(
                    viewModel
                ),
            )

            shippingAddressEmailEditText.bindTextInputWithFocus(
                text = EmailTextChangedRef(viewModel),
                focus = EmailFocusChangedRef(viewModel),
            )

            shippingAddressCityEditText.bindTextInputWithFocus(
                text = ShippingCityTextListener(viewModel),
                focus = ShippingCityFocusListener(viewModel),
            )

            shippingAddressFirstLineEditText.bindTextInputWithFocus(
                text = ShippingFirstLineTextListener(
                    viewModel
                ),
                focus = ShippingFirstLineFocusChangedRef(
                    viewModel
                ),
            )

            // The second address line is bound for text only and has no focus object, unlike the
            // other shipping fields.
            shippingAddressSecondLineEditText.bindTextInput(
                text = ShippingAddressSecondLineTextChangedRef(
                    viewModel
                ),
            )

            shippingAddressPostCodeEditText.bindTextInputWithFocus(
                text = ShippingPostCodeTextChangedRef(
                    viewModel
                ),
                focus = ShippingPostCodeFocusChangedRef(
                    viewModel
                ),
            )

            shippingAddressPhoneNumberEditText.bindTextInputWithFocus(
                text = ShippingPhoneNumberTextChangedRef(
                    viewModel
                ),
                focus = ShippingPhoneNumberFocusChangedRef(
                    viewModel
                ),
            )

            // Search and manual entry are separate actions, and the view model decides how the
            // form reacts to each.
            shippingSearchAddress.setOnClickListener {
                viewModel.onSearchAddressClick()
            }

            shippingEnterAddressManually.setOnClickListener {
                viewModel.onEnterAddressClick()
            }

            // billing

            billingAddressFirstNameEditText.bindTextInputWithFocus(
                text = BillingFirstNameTextListener(viewModel),
                focus = BillingFirstNameFocusRef(
                    viewModel
                ),
            )

            billingAddressLastNameEditText.bindTextInputWithFocus(
                text = BillingLastNameTextRef(viewModel),
                focus = BillingLastNameFocusRef(
                    viewModel
                ),
            )

            billingAddressCityEditText.bindTextInputWithFocus(
                text = BillingCityTextRef(viewModel),
                focus = BillingCityFocusRef(viewModel),
            )

            billingAddressFirstLineEditText.bindTextInputWithFocus(
                text = BillingFirstLineTextChangedRef(
                    viewModel
                ),
                focus = BillingFirstLineFocusChangedRef(
                    viewModel
                ),
            )

            // As on the shipping side, the billing second line gets only a text binding.
            billingAddressSecondLineEditText.bindTextInput(text = BillingSecondLineTextChangedRef(viewModel))

            billingAddressPostCodeEditText.bindTextInputWithFocus(
                text = BillingPostCodeTextListener(
                    viewModel
                ),
                focus = BillingPostCodeFocusListener(
                    viewModel
                ),
            )

            billingAddressPhoneNumberEditText.bindTextInputWithFocus(
                text = BillingPhoneNumberTextListener(viewModel),
                focus = BillingPhoneNumberFocusListener(viewModel),
            )

            billingSearchAddress.setOnClickListener {
                viewModel.onSearchBillingAddressClick()
            }

            billingEnterAddressManually.setOnClickListener {
                viewModel.onEnterBillingAddressClick()
            }

            // The new checked state is passed straight through. Any effect on the billing fields
            // comes back through the observed state rather than being applied here.
            billingAddressSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onBillingAddressSwitchChanged(isChecked)
            }
        }

        // The result listener below is registered again on every view creation. FragmentManager
        // keeps one listener per key, so the newer registration replaces the older one. Its key
        // string must match the one the search screen uses when it sets its result.
        binding.shippingAddressContinueCta.setOnClickListener {
            viewModel.onContinueCtaClicked()
        }

        // result listener
        setFragmentResultListener("SEARCH_ADDRESS_REQUEST_KEY", SearchAddressResultListener(this))
    }
}
