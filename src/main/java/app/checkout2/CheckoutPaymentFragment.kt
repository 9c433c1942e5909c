/*
 * Shows the payment success screen. It reads two required parcelable arguments, binds the order id
 * text and the list adapter, starts collecting the view model's events and state, and then asks
 * the view model to build the section list. Each state update replaces the adapter's items as a
 * whole. Dismissed hides the overlay container after a delay, and SnackbarError shows a short
 * snackbar. Both collector jobs are cancelled in onDestroyView.
 */
package app.checkout2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutPaymentUi
import app.checkout.CheckoutPaymentUiResponse
import app.feed.scroll.FragmentSafeCallback
import app.util.hide
import com.dalterel.ui_binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.dalterel.checkout.databinding.FragmentCheckoutPaymentBinding
import com.dalterel.checkout.view.payment.CheckoutPaymentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CheckoutPaymentFragment : CheckoutPaymentFragmentBase() {
    private val viewModel: CheckoutPaymentViewModel by viewModels()

    /**
     * The argument is required: the !! throws if the bundle or the key is missing, on first access
     * in onViewCreated.
     */
    private val checkoutPaymentArgument: CheckoutPaymentUi by lazy {
        this.arguments?.getParcelable<CheckoutPaymentUi>("KEY_CHECKOUT_PAYMENT")!!
    }

    private val cartData: CheckoutPaymentUiResponse by lazy {
        this.arguments?.getParcelable<CheckoutPaymentUiResponse>("KEY_CART_DATA")!!
    }

    private val binding by viewBinding(FragmentCheckoutPaymentBinding::bind)

    private var observeEventJob: Job? = null
    private var observeStateJob: Job? = null

    private val adapter: PaymentSuccessAdapter = PaymentSuccessAdapter()

    override fun onDestroyView() {
        observeEventJob?.cancel()
        observeStateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.overlayOderIdTextView.text = checkoutPaymentArgument.klarnaOrderId
        binding.paymentSuccessRecyclerView.adapter = adapter

        // The collectors and the build only start once the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.apply {
                observeEventJob = lifecycleScope.launchWhenStarted { observeEvent() }
                observeStateJob = lifecycleScope.launchWhenStarted { observeState() }
                val cartDataArgument = cartData
                val paymentArgument = checkoutPaymentArgument
                // The build runs in viewModelScope on the view model's dispatcher, so it is not
                // tied to the fragment's lifecycle.
                viewModelScope.launch(dispatcher) {
                    buildPaymentList(paymentArgument, cartDataArgument)
                }
            }
        }
    }

    private suspend fun observeEvent() {
        viewModel.eventFlow.collect { event ->
            when (event) {
                CheckoutEvent.Dismissed -> {
                    val runnable = FragmentSafeCallback(this) {
                        binding.paymentOverlayContainer.hide()
                    }
                    // The overlay is hidden 900 ms after Dismissed arrives, posted to the main
                    // looper.
                    Handler(Looper.getMainLooper()).postDelayed(runnable, 900)
                }

                is CheckoutEvent.SnackbarError -> {
                    Snackbar.make(
                        binding.root,
                        event.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.state.collect { state ->
            adapter.items = state.paymentListData
            // The whole list is replaced on each state, so every row is refreshed.
            adapter.notifyDataSetChanged()
        }
    }

    companion object
}
