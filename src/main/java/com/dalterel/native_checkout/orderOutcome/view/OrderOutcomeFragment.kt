/*
 * Shows the result of a checkout order: a header, a product card, billing, payment and shipping
 * rows, a cost breakdown and help links. onViewCreated wires the submit button, starts
 * observeState and observeEvent once the fragment is started, and calls the view model's
 * onFirstLaunch. Each bind method fills one section from its UI model. The generic firstItem,
 * secondItem and thirdItem rows are reused with different titles and are made visible only when
 * bound. Click handlers run their work in the view model's scope on its dispatcher.
 */
package com.dalterel.native_checkout.orderOutcome.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import coil.load
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.FragmentOrderOutcomeBinding
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import app.checkout.outcome.AboutOrderUiModel
import app.checkout.outcome.AddressInfoUiModel
import app.checkout.outcome.CostInfoUiModel
import app.checkout.outcome.HelpInfoUiModel
import app.checkout.outcome.HiltFragmentBase
import app.checkout.outcome.observeEvent
import app.checkout.outcome.observeState
import app.checkout.outcome.onContinueClicked
import app.checkout.outcome.onLinkClicked
import app.checkout.outcome.PaymentInfoUiModel
import app.checkout.outcome.ProductSummaryUiModel

class OrderOutcomeFragment :
    HiltFragmentBase(R.layout.fragment_order_outcome) {

    val viewModel by viewModels<OrderOutcomeViewModel>()
    /**
     * Kept so onDestroyView can cancel them. They stay null until onViewCreated runs.
     */
    var sectionsJob: Job? = null
    var eventsJob: Job? = null
    val binding by viewBinding(FragmentOrderOutcomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in viewModelScope with the view model's dispatcher rather than in
        // lifecycleScope, so the work is tied to the view model's lifetime and not to this view.
        binding.submitButton.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { onContinueClicked(viewModel) } }
        // Both collectors are cancelled again in onDestroyView.
        sectionsJob = lifecycleScope.launchWhenStarted { observeState() }
        eventsJob = lifecycleScope.launchWhenStarted { observeEvent() }
        // This job is not stored, so onDestroyView does not cancel it. Every new view creation
        // launches onFirstLaunch again once the fragment is started.
        lifecycleScope.launchWhenStarted { viewModel.onFirstLaunch() }
    }

    override fun onDestroyView() {
        // Safe calls make these no-ops if onViewCreated never assigned the jobs.
        sectionsJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    fun bindPaymentInfo(model: PaymentInfoUiModel) {
        // The second generic row is reserved for payment info and only becomes visible here.
        binding.secondItem.root.isVisible = true
        binding.secondItem.title.setText(R.string.order_outcome_section_label_payment_info)
        binding.secondItem.subtitle1.text = model.description
        // Coil loads the icon from a resource id, not from a URL.
        binding.secondItem.startIcon.load(model.iconResId)
        binding.secondItem.startIcon.isVisible = true
    }

    fun bindProductCard(model: ProductSummaryUiModel) {
        binding.productCard.designerName.text = model.designerName
        binding.productCard.productDescription.text = model.description
        binding.productCard.productSize.text = model.size
        binding.productCard.retailerName.text = model.retailerName
        // Coil loads the image from the model's URL.
        binding.productCard.productImageView.load(model.imageUrl)
    }

    /**
     * Uses the same row layout and field order as billing, but on the third row with its own
     * title.
     */
    fun bindShippingAddress(model: AddressInfoUiModel) {
        binding.thirdItem.root.isVisible = true
        binding.thirdItem.title.setText(R.string.order_outcome_section_label_shipping_address)
        binding.thirdItem.subtitle1.text = model.nameOnOrder
        binding.thirdItem.subtitle2.text = model.address
        binding.thirdItem.subtitle3.text = model.phoneNumber
    }

    fun bindCosts(model: CostInfoUiModel) {
        binding.costSection.root.isVisible = true
        binding.costSection.subtotalValue.text = model.subtotal
        binding.costSection.shippingValue.text = model.shipping
        binding.costSection.dutiesAndTaxValue.text = model.dutyAndTax
        binding.costSection.totalValue.text = model.total
    }

    fun bindBillingAddress(model: AddressInfoUiModel) {
        binding.firstItem.root.isVisible = true
        binding.firstItem.title.setText(R.string.order_outcome_section_label_billing_address)
        binding.firstItem.subtitle1.text = model.nameOnOrder
        binding.firstItem.subtitle2.text = model.address
        binding.firstItem.subtitle3.text = model.phoneNumber
    }

    /**
     * Each view is cast to MaterialTextView, so a different view type in the layout throws
     * ClassCastException at bind time.
     */
    fun bindHeader(model: AboutOrderUiModel) {
        (binding.header.descriptionText as MaterialTextView).text = model.description
        (binding.header.numberText as MaterialTextView).text = model.orderNumber
        (binding.header.resultTitleText as MaterialTextView).text = model.outcomeTitle
    }

    /**
     * Only click listeners are set here. Each URL is captured from this model, and binding again
     * replaces both listeners.
     */
    fun bindHelpSection(model: HelpInfoUiModel) {
        (binding.helpSection.contactUsText as MaterialTextView).setOnClickListener {
            // The URL is passed to onLinkClicked together with the view model, and the call runs
            // in the view model's scope.
            viewModel.viewModelScope.launch(viewModel.dispatcher) { onLinkClicked(viewModel, model.contactUsUrl) }
        }
        (binding.helpSection.helpAndSupportText as MaterialTextView).setOnClickListener {
            viewModel.viewModelScope.launch(viewModel.dispatcher) { onLinkClicked(viewModel, model.helpAndSupportUrl) }
        }
    }
}
