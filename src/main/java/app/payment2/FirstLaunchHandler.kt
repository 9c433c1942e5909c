/*
 * Function object whose every invocation calls onFirstLaunch on the wrapped view model.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class FirstLaunchHandler(
    private val viewModel: PaymentMethodViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onFirstLaunch()
    }
}
