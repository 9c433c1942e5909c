/*
 * Turns each focus change of the shipping city field into a coroutine on the view model's scope
 * and dispatcher, running ShippingCityFocusCoroutine with the flag.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingCityFocusListener(
    private val model: ShippingAddressViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val scope = model.viewModelScope
        val dispatcher = model.dispatcher
        scope.launch(dispatcher) {
            ShippingCityFocusCoroutine(model, p1).run()
        }
    }
}
