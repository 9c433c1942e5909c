/*
 * Launches the start-checkout work on the view model's scope and dispatcher, then returns without
 * waiting for it.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import com.dalterel.checkout.view.checkout.CheckoutViewModel
import kotlinx.coroutines.launch

internal suspend fun CheckoutViewModel.onCreateCoroutine(cartId: Int, cartToken: String) {
    viewModelScope.launch(dispatcher) { StartCheckoutCoroutine(this@onCreateCoroutine, cartId, cartToken)() }
}
