/*
 * On resumption, stores the incoming result, sets the label's sign bit and calls selectGooglePay
 * on the view model again, passing itself as the continuation.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectGooglePayContinuation(private val model: PaymentMethodViewModel,
                                  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var viewModel: PaymentMethodViewModel? = null

    var data: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.data = result
        // Only the sign bit is set, and the lower bits of label are kept.
        this.label = this.label or Integer.MIN_VALUE
        return model.selectGooglePay(this)
    }
}
