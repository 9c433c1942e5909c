/*
 * Wraps the view model as a no-argument callable, so each invocation calls onSaveClicked.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class SaveClickedFunctionRef(private val viewModel: PaymentMethodViewModel) :
    Function0<Unit> {
    override operator fun invoke() {
        viewModel.onSaveClicked()
    }
}
