/*
 * Option-click callback that launches OnPaymentOptionClicked in viewModelScope on the view model's
 * dispatcher, so the work is cancelled when the view model is cleared.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import kotlinx.coroutines.launch

class PaymentOptionClickedReference(
    private val viewModel: PaymentMethodViewModel
) : (PaymentOption) -> Unit {

    override fun invoke(option: PaymentOption) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            OnPaymentOptionClicked(viewModel, option)
        }
    }
}
