/*
 * Starts StartCheckoutCoroutine again in the view model's scope on its dispatcher; launch returns
 * at once, so invoke does not wait for checkout to restart.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import com.dalterel.checkout.view.checkout.CheckoutViewModel
import kotlinx.coroutines.launch

internal class OnRetryCoroutine(
    private val viewModel: CheckoutViewModel,
    private val cartId: Int,
    private val token: String
) {

    suspend operator fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            StartCheckoutCoroutine(viewModel, cartId, token)()
        }
    }
}
