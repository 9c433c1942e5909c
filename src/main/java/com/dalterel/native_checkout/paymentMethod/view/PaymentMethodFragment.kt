/*
 * Hosts the card payment form and turns user input into PaymentMethodViewModel calls such as
 * onFullNameChanged, onSaveClicked and onChangePaymentMethodClicked. Once the view exists, three
 * coroutines run while the fragment is started: one built from ObserveStateLambda, event
 * collection, and the view model's onFirstLaunch. bindUiState applies a ViewState to the name
 * field and to five card brand icons. Depending on a build flag, the window is marked secure
 * between onStart and onStop.
 */
package com.dalterel.native_checkout.paymentMethod.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import coil.load
import com.google.android.material.textfield.TextInputEditText
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.BuildConfig
import com.dalterel.native_checkout.databinding.FragmentPaymentMethodBinding
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import app.payment2.CardInputChangedListener
import app.payment2.InjectedFragment
import app.payment2.ObserveStateLambda
import app.payment2.collectEvents
import app.payment2.PaymentOptionClickedReference
import checkout.payment.options.PaymentOptionsAdapter
import app.dialog.postAfterLayout

class PaymentMethodFragment :
    InjectedFragment(
        R.layout.fragment_payment_method,
    ) {
    val binding: FragmentPaymentMethodBinding by viewBinding(FragmentPaymentMethodBinding::bind)

    val viewModel: PaymentMethodViewModel by viewModels()

    /**
     * Kept so that onDestroyView can cancel it. The onFirstLaunch coroutine has no handle and is
     * left to lifecycleScope.
     */
    private var stateJob: Job? = null

    private var eventJob: Job? = null

    val paymentMethodsAdapter = PaymentOptionsAdapter()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            paymentMethodToolbar.setupWithNavController(findNavController())
            paymentMethodCardMultilineWidget.setCvcIcon(R.drawable.stripe_ic_paymentsheet_cvc)
            paymentMethodsRecycler.adapter = paymentMethodsAdapter
            paymentMethodCardMultilineWidget.setCardValidCallback(
                CardInputChangedListener(this@PaymentMethodFragment)
            )

            // A null Editable is sent as an empty string, so the view model always receives a
            // non-null name.
            paymentMethodNameOnCardEditText.addTextChangedCallback {
                viewModel.onFullNameChanged(it?.toString().orEmpty())
            }
            // The listener is set on the inner TextInputEditText found by id. Losing focus calls
            // onFullNameFocusLost, and gaining focus does nothing.
            paymentMethodNameOnCardEditText.findViewById<TextInputEditText>(R.id.textInputEditText)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.onFullNameFocusLost()
                    }
                }
            paymentMethodSaveCta.setOnClickListener {
                viewModel.onSaveClicked()
            }
            paymentMethodsAdapter.clickListener =
                PaymentOptionsAdapter.OptionClickListener(PaymentOptionClickedReference(viewModel))
            paymentMethodDetailsContainerChangeButton.setOnClickListener {
                viewModel.onChangePaymentMethodClicked()
            }
        }

        // launchWhenStarted suspends these blocks while the fragment is below STARTED and resumes
        // them on the next start, so work pauses between onStop and onStart.
        stateJob = lifecycleScope.launchWhenStarted { ObserveStateLambda(this@PaymentMethodFragment)() }
        eventJob = lifecycleScope.launchWhenStarted { collectEvents() }
        lifecycleScope.launchWhenStarted {
            viewModel.onFirstLaunch()
        }
    }

    override fun onDestroyView() {
        // lifecycleScope belongs to the fragment, not its view, so these jobs would otherwise
        // outlive the view whose binding they use.
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onStop() {
        if (BuildConfig.SECURE_FLAG_ENABLED) {
            // Clears the flag set in onStart so it does not stay on the activity window after this
            // screen is hidden.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        binding.root.postAfterLayout()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Keeps the card details out of screenshots and the recent-apps preview.
        if (BuildConfig.SECURE_FLAG_ENABLED) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * acceptedCardBrands needs at least five entries. Indexes 0 to 4 map onto the five brand
     * views, and a shorter list throws IndexOutOfBoundsException.
     */
    fun bindUiState(
        binding: FragmentPaymentMethodBinding,
        state: PaymentMethodViewModel.ViewState,
    ) {
        binding.run {
            paymentMethodFormContainer.visibility = View.VISIBLE
            paymentMethodNameOnCardEditText.run {
                // The end icon shows only while the name is valid. errorText and hint are replaced
                // on every state.
                setEndIconVisibility(state.cardForm.nameOnCard.isValid)
                errorText = state.cardForm.nameOnCard.errorText
                hint = state.cardForm.nameOnCard.hint
            }
        }
        // The brand icons are loaded into the fragment's own binding.
        this.binding.paymentMethodCardBrand1.load(state.acceptedCardBrands[0].icon)
        this.binding.paymentMethodCardBrand2.load(state.acceptedCardBrands[1].icon)
        this.binding.paymentMethodCardBrand3.load(state.acceptedCardBrands[2].icon)
        this.binding.paymentMethodCardBrand4.load(state.acceptedCardBrands[3].icon)
        this.binding.paymentMethodCardBrand5.load(state.acceptedCardBrands[4].icon)
    }
}
