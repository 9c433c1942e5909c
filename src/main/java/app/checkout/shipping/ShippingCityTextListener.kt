/*
 * Turns each shipping city text change into a coroutine on the view model's scope and dispatcher,
 * running ShippingCityTextCoroutine with the text.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingCityTextListener(
    private val model: ShippingAddressViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val scope = model.viewModelScope
        val dispatcher = model.dispatcher
        scope.launch(dispatcher) {
            ShippingCityTextCoroutine(model, p1).run()
        }
    }
}
