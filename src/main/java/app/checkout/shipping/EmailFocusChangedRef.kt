/*
 * Handles focus changes on the email field: each call launches a coroutine on the view model's
 * scope with its dispatcher, runs the current email field and the focus flag through
 * markFieldRequired, then stores the result.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class EmailFocusChangedRef(private val viewModel: ShippingAddressViewModel) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            val mutableState = viewModel.mutableState
            val emailAddress = ShippingAddressViewModel.markFieldRequired(
                viewModel,
                mutableState.value.emailAddress,
                hasFocus,
            )
            // The state value is read again here, so the copy changes only emailAddress and takes
            // every other field from the latest state.
            viewModel.updateState(
                mutableState.value.copy(emailAddress = emailAddress),
            )
        }
    }
}
