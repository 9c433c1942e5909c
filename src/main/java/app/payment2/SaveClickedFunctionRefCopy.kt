/*
 * Like SaveClickedFunctionRef, each invocation forwards to onSaveClicked on the wrapped view
 * model.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class SaveClickedFunctionRefCopy(private val viewModel: PaymentMethodViewModel) :
    Function0<Unit> {
    override operator fun invoke() {
        viewModel.onSaveClicked()
    }
}
