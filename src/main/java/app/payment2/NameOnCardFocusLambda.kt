/*
 * Recomputes the name-on-card error text from the enabled flag and the field's validity, then
 * passes the new state to updateSaveEnabled.
 */
package app.payment2

import com.dalterel.lystapp.R
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class NameOnCardFocusLambda(
    private val viewModel: PaymentMethodViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        val currentState = viewModel.mutableState.value
        val currentCardForm = currentState.cardForm
        val nameOnCard = currentCardForm.nameOnCard
        // There is no error while enabled is true or the input is valid. Otherwise an empty input
        // gets the empty-field message and any other input gets the invalid message, each
        // formatted with the field's hint.
        val errorText = if (enabled || nameOnCard.isValid) {
            null
        } else if (nameOnCard.userInput.isEmpty()) {
            viewModel.stringResources.getString(
                R.string.payment_method_empty_text,
                nameOnCard.hint
            )
        } else {
            viewModel.stringResources.getString(
                R.string.payment_method_invalid_text,
                nameOnCard.hint
            )
        }
        val updatedNameOnCard = nameOnCard.copy(errorText = errorText)
        val nextState = currentState.copy(
            cardForm = currentCardForm.copy(nameOnCard = updatedNameOnCard)
        )
        PaymentMethodViewModel.updateSaveEnabled(viewModel, nextState)
    }
}
