/*
 * Adapts a Boolean focus callback to the ViewModel: each call launches a coroutine in
 * viewModelScope on the ViewModel's dispatcher to report first-name focus.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

internal class ShippingFirstNameFocusAdapter(
    private val viewModel: ShippingAddressViewModel
) : (Boolean) -> Unit {

    override fun invoke(isFirstNameFocused: Boolean) {
        viewModel.viewModelScope
            .launch(viewModel.dispatcher) {
                viewModel.onFirstNameFocusChange(isFirstNameFocused)
            }
    }
}
