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
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onShippingPostCodeFocusChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [267],
    m = "invokeSuspend",
)
/**
 * Suspend lambda that re-marks the shipping post code field through markFieldRequired with the
 * focus flag and writes the result into the view model's state.
 */
internal class ShippingPostCodeFocusChangedAction(
    val viewModel: ShippingAddressViewModel,
    val focused: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means the update is not yet applied and 1 means waiting for updateState. Other values
     * throw.
     */
    var label = 0

    /**
     * Entry point: builds a fresh copy via create, bound to o2, and drives its first step with
     * success(Unit).
     */
    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as ShippingPostCodeFocusChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                o.getOrThrow()
                // Trace for focused=false: the current shippingPostCode and false go to
                // markFieldRequired, and the result replaces shippingPostCode in a copy of the
                // state. label then becomes 1 and updateState is called.
                val it = viewModel.mutableState.value.shippingPostCode
                val updatedFieldRequired = viewModel.markFieldRequired(it, focused)
                val newState = viewModel.mutableState.value.copy(shippingPostCode = updatedFieldRequired)
                this.label = 1
                // If updateState suspends, the marker is returned and this lambda finishes later
                // in branch 1. Otherwise it ends with Unit now.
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
        return ShippingPostCodeFocusChangedAction(viewModel, focused, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
