// SuspendLambda, DebugMetadata and CoroutineSingletons are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine debug metadata that reports this state machine's frames under the view model's
 * onBillingCityFocusChanged lambda and its source file.
 */
@DebugMetadata(
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onBillingCityFocusChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [349],
    m = "invokeSuspend",
)
/**
 * Suspend lambda that sets whether the billing city field is marked required, based on focused,
 * and stores the new state. create copies viewModel and focused into each new instance.
 */
internal class BillingCityFocusChangedAction(
    val viewModel: ShippingAddressViewModel,
    val focused: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the first step, 1 once updateState has been called. Any other value
     * makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Builds a fresh instance bound to the caller's continuation o2 and starts that instance with
     * a successful Unit result, so this receiver itself is not run.
     */
    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as BillingCityFocusChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                o.getOrThrow()
                val it = viewModel.mutableState.value.billingCity
                val updatedFieldRequired = viewModel.markFieldRequired(it, focused)
                val newState = viewModel.mutableState.value.copy(billingCity = updatedFieldRequired)
                // Set before calling updateState so that, if it suspends, the later resume enters
                // branch 1 instead of repeating the update.
                this.label = 1
                return if (((viewModel.updateState(newState) as Any?) == coroutine_SUSPENDED)) {
                    coroutine_SUSPENDED
                } else {
                    Unit
                }
            }
            1 -> {
                o.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
    }

    override
    fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BillingCityFocusChangedAction(viewModel, focused, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
