/*
 * Zero-argument callback whose every invocation calls onSaveClicked on the given view model.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class SaveClickedHandler(private val viewModel: PaymentMethodViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
