/*
 * Turns each focus change of the billing phone number field into a coroutine on the view model's
 * scope and dispatcher, passing the new focus flag.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingPhoneNumberFocusListener(
    private val model: ShippingAddressViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val scope = model.viewModelScope
        val dispatcher = model.dispatcher
        scope.launch(dispatcher) {
            BillingPhoneNumberFocusChangedCoroutine(model, p1)()
        }
    }
}
