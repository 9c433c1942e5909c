/*
 * Turns each shipping first-line text change into a coroutine on the view model's scope and
 * dispatcher, running ShippingFirstLineTextCoroutine with the new text.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingFirstLineTextListener(
    private val model: ShippingAddressViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val scope = model.viewModelScope
        val dispatcher = model.dispatcher
        scope.launch(dispatcher) {
            ShippingFirstLineTextCoroutine(model, p1)
        }
    }
}
