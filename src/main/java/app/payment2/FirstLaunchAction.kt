/*
 * Zero-argument function object that forwards each call to the view model's onFirstLaunch.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class FirstLaunchAction(
    private val viewModel: PaymentMethodViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onFirstLaunch()
    }
}
