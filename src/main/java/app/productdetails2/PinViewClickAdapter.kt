/*
 * Turns each pin view click into a coroutine launched in the view model's scope on its dispatcher,
 * where a fresh PinViewClickCoroutine runs, so the click returns without waiting.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.common.pinToWishlist.PinClickListener
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class PinViewClickAdapter(private val viewModel: ProductDetailsViewModel) :
    PinClickListener {
    override fun onClickedPinView2() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            PinViewClickCoroutine(viewModel).run()
        }
    }
}
