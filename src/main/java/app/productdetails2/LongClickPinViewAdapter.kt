/*
 * Bridges the pin view's long-click callback to coroutines: each perform call launches a new
 * LongClickPinViewAction in the view model's scope on its dispatcher.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import app.events.ActionCallback
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class LongClickPinViewAdapter(
    private val viewModel: ProductDetailsViewModel
) : ActionCallback {
    override fun perform() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            LongClickPinViewAction(viewModel).perform()
        }

    }
}
