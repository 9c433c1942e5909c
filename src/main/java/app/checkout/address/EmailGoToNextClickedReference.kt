/*
 * Turns an email go-to-next click into a coroutine in the view model's scope, on its dispatcher,
 * that builds and invokes EmailGoToNextClickedAction.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class EmailGoToNextClickedReference(
    private val viewModel: ShippingAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            EmailGoToNextClickedAction(viewModel).invoke()
        }
    }
}
