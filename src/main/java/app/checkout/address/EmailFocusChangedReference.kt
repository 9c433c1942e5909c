/*
 * Turns an email focus callback into a coroutine launched in the view model's scope on its
 * dispatcher, which builds and invokes EmailFocusChangedAction.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class EmailFocusChangedReference(
    private val viewModel: ShippingAddressViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            EmailFocusChangedAction(viewModel, p1).invoke()
        }
    }
}
