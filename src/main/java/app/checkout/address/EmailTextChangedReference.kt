/*
 * Receives new email text and launches a coroutine in the view model's scope, on its dispatcher,
 * that constructs EmailTextChangedCoroutine with it.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class EmailTextChangedReference(
    private val viewModel: ShippingAddressViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            EmailTextChangedCoroutine(viewModel, p1)
        }
    }
}
