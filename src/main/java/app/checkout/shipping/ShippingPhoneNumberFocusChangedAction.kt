// SuspendLambda, DebugMetadata and CoroutineSingletons are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onShippingPhoneNumberFocusChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [273],
    m = "invokeSuspend",
)
/**
 * Suspend lambda that passes the current shippingPhoneNumber field and focused to
 * markFieldRequired, then stores the state copied with the result.
 */
internal class ShippingPhoneNumberFocusChangedAction(
    val viewModel: ShippingAddressViewModel,
    val focused: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * State-machine position. Only 0 and 1 are handled; anything else throws
     * IllegalStateException.
     */
    var label = 0

    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as ShippingPhoneNumberFocusChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // A failed start result is rethrown before any state is read.
                o.getOrThrow()
                val it = viewModel.mutableState.value.shippingPhoneNumber
                val updatedFieldRequired = viewModel.markFieldRequired(it, focused)
                // mutableState.value is read again here, so the copy starts from the latest state
                // and only shippingPhoneNumber is replaced.
                val newState = viewModel.mutableState.value.copy(shippingPhoneNumber = updatedFieldRequired)
                this.label = 1
                // Comparing with COROUTINE_SUSPENDED tells whether updateState suspended. If so,
                // the marker is passed up and the caller resumes this object later.
                return if (((viewModel.updateState(newState) as Any?) == coroutine_SUSPENDED)) {
                    coroutine_SUSPENDED
                } else {
                    Unit
                }
            }
            1 -> {
                // Branch 1 is reached only by resumption, and a failure from updateState is thrown
                // here.
                o.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
    }

    override
    /**
     * Gives each launch its own instance and label, carrying viewModel and focused over.
     */
    fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShippingPhoneNumberFocusChangedAction(viewModel, focused, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
