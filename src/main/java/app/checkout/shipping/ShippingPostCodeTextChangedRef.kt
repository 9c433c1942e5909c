/*
 * Each post code change launches a coroutine in viewModelScope on the view model's dispatcher that
 * runs updateFieldValue on the current shipping post code field and stores the result via
 * updateState.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingPostCodeTextChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : (String) -> Unit {
    override fun invoke(postCode: String) {
        val scope = this.viewModel.viewModelScope
        scope.launch(this.viewModel.dispatcher) {
            val field = viewModel.updateFieldValue(
                viewModel.mutableState.value.shippingPostCode,
                postCode,
            )
            // State is read again here, so the copy starts from the value current after
            // updateFieldValue returns and changes only shippingPostCode.
            viewModel.updateState(
                viewModel.mutableState.value.copy(shippingPostCode = field),
            )
        }
    }
}
