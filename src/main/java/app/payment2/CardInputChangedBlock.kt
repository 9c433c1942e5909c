/*
 * Wraps a card-widget change as a coroutine body that, when invoked, runs CardWidgetChangedLambda
 * on the view model with the card's validity and params.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import com.stripe.android.model.CardParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The coroutine CardInputChangedListener launches: the card widget's new state goes to the form. */
class CardInputChangedBlock(
    private val viewModel: PaymentMethodViewModel,
    private val isCardValid: Boolean,
    private val cardParams: CardParams?,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs the block in the current thread, returning its
     * result or COROUTINE_SUSPENDED when it suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { CardWidgetChangedLambda(viewModel, isCardValid, cardParams)() }.startCoroutineUninterceptedOrReturn(continuation)
}
