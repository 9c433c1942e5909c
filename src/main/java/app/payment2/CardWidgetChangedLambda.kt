/*
 * Builds a card widget model from the enabled flag and the card params, which may be null. It
 * copies it into the card form and passes the resulting state to updateSaveEnabled rather than
 * writing mutableState directly.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import com.stripe.android.model.CardParams

class CardWidgetChangedLambda(
    private val viewModel: PaymentMethodViewModel,
    private val enabled: Boolean,
    private val params: CardParams?
) {
    suspend operator fun invoke() {
        val currentState = viewModel.mutableState.value
        val currentCardForm = currentState.cardForm
        val cardWidget = CardWidgetFormUiModel(enabled, params)
        val nextState = currentState.copy(
            cardForm = currentCardForm.copy(cardWidget = cardWidget)
        )
        PaymentMethodViewModel.updateSaveEnabled(viewModel, nextState)
    }
}
