/*
 * Handles text changes on the email field: each call launches a coroutine on the view model's
 * scope and dispatcher, passes the current email field and the new text to updateFieldValue, and
 * writes back the result.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class EmailTextChangedRef(private val viewModel: ShippingAddressViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            val mutableState = viewModel.mutableState
            val emailAddress = ShippingAddressViewModel.updateFieldValue(
                viewModel,
                mutableState.value.emailAddress,
                text,
            )
            // Only emailAddress changes in the copy; all other fields come from the state value
            // read at this point.
            viewModel.updateState(
                mutableState.value.copy(emailAddress = emailAddress),
            )
        }
    }
}
