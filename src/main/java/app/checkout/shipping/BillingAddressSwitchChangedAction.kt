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
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onBillingAddressSwitchChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [373, 374],
    m = "invokeSuspend",
)
/**
 * Sets useShippingAddressAsBillingAddress, runs the state through formStateProcessor.process, then
 * stores the processed result with updateState.
 */
class BillingAddressSwitchChangedAction(
    val viewModel: ShippingAddressViewModel,
    val switchedOn: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started, 1 means waiting on process and 2 means waiting on updateState.
     */
    var label = 0

    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as BillingAddressSwitchChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        val processedState: Any?
        when (label) {
            0 -> {
                obj.getOrThrow()
                val newState = viewModel.mutableState.value.copy(useShippingAddressAsBillingAddress = switchedOn)
                // Set before calling process so that a suspended call resumes in branch 1 with the
                // processed state.
                label = 1
                processedState = viewModel.formStateProcessor.process(newState, false, this)
                if (processedState == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED
                }
            }
            1 -> {
                // Resumed with the processed state
                processedState = obj.getOrThrow()
            }
            2 -> {
                obj.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        // Reached both directly from branch 0 and after resuming in branch 1. Label 2 stops a
        // resume after updateState from running it again.
        label = 2
        // The cast throws if process yields anything but a ViewState.
        if ((viewModel.updateState(processedState as ShippingAddressViewModel.ViewState) == coroutine_SUSPENDED)) {
            return coroutine_SUSPENDED
        }
        return Unit
    }

    override
    fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BillingAddressSwitchChangedAction(viewModel, switchedOn, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
