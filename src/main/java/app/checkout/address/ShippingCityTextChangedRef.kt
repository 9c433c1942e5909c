/*
 * Turns a text-changed callback for the shipping city field into a coroutine on the view model's
 * viewModelScope and dispatcher that creates ShippingCityTextChangedAction with the new text.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingCityTextChangedRef(private val model: ShippingAddressViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        model.viewModelScope.launch(model.dispatcher) {
            ShippingCityTextChangedAction(model, text)
        }
    }
}
