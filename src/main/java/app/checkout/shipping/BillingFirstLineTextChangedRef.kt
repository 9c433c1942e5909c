package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import app.support.checks.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reference to onBillingAddressFirstLineTextChanged taking one String. Each call launches
 * BillingFirstLineTextCoroutine on viewModelScope with the model's dispatcher.
 */
class BillingFirstLineTextChangedRef(
    model: ShippingAddressViewModel,
) : a_2(
    1,
    model,
    ShippingAddressViewModel::class.java,
    "onBillingAddressFirstLineTextChanged",
    "onBillingAddressFirstLineTextChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;",
), Function1<String, Unit> {
    /**
     * Jobs end when the view model's scope is cancelled.
     */
    override fun invoke(text: String) {
        val viewModel = a as ShippingAddressViewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = BillingFirstLineTextCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
