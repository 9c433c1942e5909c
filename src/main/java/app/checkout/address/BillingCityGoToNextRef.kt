/*
 * Turns a no-argument go-to-next callback into a coroutine on the view model's viewModelScope and
 * dispatcher, which runs BillingCityNextCoroutine.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingCityGoToNextRef(private val model: ShippingAddressViewModel) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch(model.dispatcher) {
            BillingCityNextCoroutine(model).invoke(this)
        }
    }
}
