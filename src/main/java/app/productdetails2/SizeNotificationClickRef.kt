package app.productdetails2

import androidx.lifecycle.viewModelScope
import app.callback.BooleanCallback
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

/**
 * A tap on the size's back-in-stock alert: the screen first checks that notifications are on, then
 * the alert is switched (CheckNotificationsEnabled).
 */
class SizeNotificationClickRef(private val viewModel: ProductDetailsViewModel) : BooleanCallback {
    override fun onResult(result: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.events.emit(ProductDetailsEffect.CheckNotificationsEnabled(result))
        }
    }
}
