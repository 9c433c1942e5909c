/*
 * Each text change launches a coroutine in viewModelScope on the view model's dispatcher, which
 * builds a ShippingFirstNameTextCoroutine with the new name and calls its run method.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingFirstNameTextChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : (String) -> Unit {
    override fun invoke(firstName: String) {
        this.viewModel.viewModelScope
            .launch(this.viewModel.dispatcher) {
                ShippingFirstNameTextCoroutine(viewModel, firstName).run()
            }
    }
}
