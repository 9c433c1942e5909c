package app.productdetails2

import androidx.lifecycle.viewModelScope
import app.callback.SizeSelectionListener
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

/** A tap on the size row opens the size picker with the product's sizes. */
class SizeSelectionClickRef(private val viewModel: ProductDetailsViewModel) : SizeSelectionListener {
    override fun onSizeClicked() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            SizeSelectionClickedEffect(viewModel).invoke()
        }
    }
}
