/*
 * Turns payment-method view effects into UI actions on the owning fragment: an error bottom sheet
 * opened through navigation, a Material alert dialog, or a step back. Each effect is handled as it
 * is emitted, on the coroutine that collects it.
 */
package app.payment2

import app.util.AppHelpers
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import navigation.ErrorBottomSheetDirections

class PaymentMethodEventHandler(
    private val fragment: PaymentMethodFragment
) : FlowCollector<PaymentMethodViewModel.ViewEffect> {

    override suspend fun emit(value: PaymentMethodViewModel.ViewEffect) {
        when (value) {
            is PaymentMethodViewModel.ViewEffect.ShowBottomErrorDialog -> {
                // The bottom sheet receives the effect's title, message and button text as
                // navigation arguments.
                val navControler = AppHelpers.findNavController(fragment)
                navControler.navigate(
                    ErrorBottomSheetDirections(value.title, value.message, value.buttonText)
                )
            }
            is PaymentMethodViewModel.ViewEffect.ShowDefaultErrorDialog -> {
                // Dialog with title, message and a single button running the effect's action
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(value.title)
                builder.setMessage(value.message)
                builder.setPositiveButton(value.buttonText, ConfirmDialogClickListener(value.action))
                // show() builds and displays the dialog; requireContext above throws if the
                // fragment is not attached.
                builder.show()
            }
            PaymentMethodViewModel.ViewEffect.NavigateBack -> {
                // navigateUp leaves the payment-method screen for the previous destination.
                AppHelpers.findNavController(fragment).navigateUp()
            }
        }
    }
}
