/*
 * Callable object that, on each go-to-next action from the city field, launches
 * ShippingCityGoToNextAction on the view model's dispatcher without waiting for it.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Bound reference to ShippingAddressViewModel.onShippingCityGoToNextClicked.
class CityGoToNextRef(private val viewModel: ShippingAddressViewModel) :
    () -> Unit {
    override fun invoke() {
        // CoroutineStart.DEFAULT schedules the coroutine right away on that dispatcher.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            CoroutineStart.DEFAULT
        ) { ShippingCityGoToNextAction(viewModel) }
    }
}
