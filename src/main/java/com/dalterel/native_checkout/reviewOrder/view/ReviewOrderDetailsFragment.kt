/*
 * Shows the review-order screen, a RecyclerView of sections built by ReviewOrderAdapter plus
 * pay-by-card and Google Pay buttons. Clicks, checkbox changes, back presses and the Google Pay
 * result are all passed on to ReviewOrderDetailsViewModel. State and event collection start in
 * onViewCreated through launchWhenStarted, and those two jobs are cancelled in onDestroyView.
 * showDialog builds a Material alert whose buttons run optional callbacks.
 */
package com.dalterel.native_checkout.reviewOrder.view

import app.checkout.items.ReviewOrderAdapter
import app.checkout.review.HiltFragmentBase
import app.checkout.review.RecyclerScrollListener
import app.checkout.review.observeEvent
import app.checkout.review.observeState
import app.navigation2.PaymentContracts
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.FragmentReviewOrderDetailsBinding
import com.dalterel.ui_binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import navigation.ReviewOrderNavigator

@AndroidEntryPoint
class ReviewOrderDetailsFragment : HiltFragmentBase(R.layout.fragment_review_order_details) {

    @Inject
    lateinit var navigator: ReviewOrderNavigator

    val viewModel: ReviewOrderDetailsViewModel by viewModels()

    val binding by viewBinding(FragmentReviewOrderDetailsBinding::bind)
    val adapter = ReviewOrderAdapter()

    private var stateJob: Job? = null
    private var eventJob: Job? = null

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, before it starts. If the result carries no data, a null paymentResult is still
     * passed to the view model.
     */
    val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val paymentResult = result.data?.getParcelableExtra<PaymentContracts.PaymentResult>("GOOGLE_PAY_ACTIVITY_RESULT_PAYMENT_DATA")
            viewModel.onGooglePayResult(paymentResult)
        }

    // back press
    val backCallback = BackCallback()

    /**
     * lifecycleScope belongs to the fragment and outlives its view, so these collectors are
     * cancelled here. Otherwise they would keep running after the binding's view is gone.
     */
    override fun onDestroyView() {
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reviewOrderDetailsToolbar.title = getString(R.string.review_order_screen_title)
        binding.reviewOrderDetailsToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.reviewOrderDetailsToolbar.setNavigationOnClickListener {
            // Sends the toolbar arrow through the same dispatcher as the system back button, so
            // both reach backCallback while it is enabled.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.sectionsRecyclerView.adapter = adapter
        stateJob = lifecycleScope.launchWhenStarted {
            observeState()
        }
        eventJob = lifecycleScope.launchWhenStarted {
            observeEvent()
        }

        binding.reviewOrderContinueCta.setOnClickListener { viewModel.onPayWithCardClicked() }
        binding.reviewOrderBuyWithGooglePayCta.setOnClickListener { viewModel.onGooglePayCtaClicked() }

        // RecyclerView item
        adapter.itemListener = { item -> viewModel.onItemClicked(item) }

        // Gives the adapter the fragment through a lambda, so the adapter reads the fragment when
        // it needs it rather than storing it.
        adapter.fragmentHolder = { this }

        adapter.checkedState = { item, isChecked -> viewModel.onOptInMarketingChanged(item, isChecked) }

        binding.sectionsRecyclerView.addOnScrollListener(RecyclerScrollListener(this))

        lifecycleScope.launchWhenStarted {
            viewModel.firstLaunch()
        }
    }

    fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        onPositive: (() -> Unit)?,
        negativeText: String?,
        onNegative: (() -> Unit)?
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // A null callback means the button only closes the dialog.
        builder.setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
        builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
        builder.show()
    }

    /**
     * Constructed with enabled set to false, so handleOnBackPressed runs only after something
     * enables it.
     */
    inner class BackCallback : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }
}
