/*
 * Turns a focus-change callback for the billing city field into a coroutine on the view model's
 * viewModelScope and dispatcher, which runs BillingCityFocusCoroutine with the new focus flag.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingCityFocusChangedRef(private val model: com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        model.viewModelScope.launch(model.dispatcher) {
            BillingCityFocusCoroutine(model, focused).invoke(this)
        }
    }
}
