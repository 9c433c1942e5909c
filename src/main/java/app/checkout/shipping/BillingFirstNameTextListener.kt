/*
 * Turns each billing first-name text change into a coroutine launched on the view model's scope
 * and dispatcher, which runs the matching text-changed handler.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingFirstNameTextListener(
    private val model: ShippingAddressViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val scope = model.viewModelScope
        val dispatcher = model.dispatcher
        scope.launch(dispatcher) {
            BillingFirstNameTextChangedCoroutine(model, p1)()
        }
    }
}
