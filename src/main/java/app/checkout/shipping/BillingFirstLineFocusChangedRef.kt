package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import app.support.checks.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reference to onBillingAddressFirstLineFocusChanged taking one Boolean. Each call launches
 * BillingFirstLineFocusCoroutine on viewModelScope with the model's dispatcher.
 */
class BillingFirstLineFocusChangedRef(
    model: ShippingAddressViewModel,
) : a_2(
    1,
    model,
    ShippingAddressViewModel::class.java,
    "onBillingAddressFirstLineFocusChanged",
    "onBillingAddressFirstLineFocusChanged(Z)Lkotlinx/coroutines/Job;",
), Function1<Boolean, Unit> {
    /**
     * Jobs end when the view model's scope is cancelled.
     */
    override fun invoke(focused: Boolean) {
        val viewModel = a as ShippingAddressViewModel
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = BillingFirstLineFocusCoroutine(viewModel, focused, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
