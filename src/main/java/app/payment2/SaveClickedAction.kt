/*
 * Function object that forwards each save tap to the view model's onSaveClicked.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class SaveClickedAction(
    private val viewModel: PaymentMethodViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
