/*
 * Stores the typed name-on-card text, marks it valid when it is not blank and clears its error,
 * then passes the state to updateSaveEnabled.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

class NameOnCardTextLambda(
    private val viewModel: PaymentMethodViewModel,
    private val text: String
) {
    suspend operator fun invoke() {
        val currentState = viewModel.mutableState.value
        val currentCardForm = currentState.cardForm
        val nameOnCard = currentCardForm.nameOnCard
        // Whitespace-only text such as "  " is blank and therefore invalid, and any error text is
        // reset on every change.
        val cardWidget = nameOnCard.copy(
            userInput = text,
            isValid = !text.isBlank(),
            errorText = null
        )
        val nextState = currentState.copy(
            cardForm = currentCardForm.copy(nameOnCard = cardWidget)
        )
        PaymentMethodViewModel.updateSaveEnabled(viewModel, nextState)
    }
}
