/*
 * Forwards a push-notification permission result to the fragment's view model. When permission is
 * granted, it reads isSizePinned from the permission-request effect and launches the granted
 * handler with that flag; otherwise it launches the denied handler. Both run in viewModelScope on
 * the model's dispatcher, and the view model is fetched from the fragment on each call.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import kotlinx.coroutines.launch

class ProductDetailsToggleAction(
    val fragment: ProductDetailsFragment,
    val listener: ProductDetailsEffect.RequestPushNotificationPermission
) :
    (Boolean) -> Unit {
    public override fun invoke(granted: Boolean) {
        if (granted) {
            val model = fragment.viewModel
            val sizePinned: Boolean = listener.isSizePinned
            model.viewModelScope.launch(model.dispatcher) {
                model.onPushNotificationPermissionGrantedCoroutine(granted, sizePinned)
            }
        } else {
            val model = fragment.viewModel
            model.viewModelScope.launch(model.dispatcher) {
                model.onPushNotificationPermissionDeniedCoroutine()
            }
        }
    }
}
