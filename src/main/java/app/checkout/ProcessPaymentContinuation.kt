/*
 * Resumes CheckoutViewModel.processPayment by hand. When invokeSuspend is called, it stores the
 * result, flags the state and calls processPayment again with this continuation, so that call can
 * carry on from the saved state. The suppressions give access to the standard library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessPaymentContinuation(
    val model: CheckoutViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedModel: CheckoutViewModel? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this continuation as resumed before re-entering processPayment.
        this.state = state or Integer.MIN_VALUE
        return CheckoutViewModel.processPayment(model, null, this)
    }
}
