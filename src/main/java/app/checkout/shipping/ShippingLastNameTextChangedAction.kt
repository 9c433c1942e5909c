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
 * Debug metadata that names the view model lambda and source file this suspend step is reported
 * under.
 */
@DebugMetadata(
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onShippingLastNameTextChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [180],
    m = "invokeSuspend",
)
/**
 * Suspend lambda that replaces the shipping last name text via updateFieldValue and hands the new
 * state to updateState, which may suspend once.
 */
internal class ShippingLastNameTextChangedAction(
    val viewModel: ShippingAddressViewModel,
    val lastName: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Tracks progress: 0 runs the update, and 1 only finishes after a suspended updateState
     * resumes.
     */
    var label = 0

    /**
     * Does not run this receiver. create makes a copy bound to o2, and that copy starts with
     * Result.success(Unit).
     */
    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as ShippingLastNameTextChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                o.getOrThrow()
                val it = viewModel.mutableState.value.shippingLastName
                // Works on the field as it is at this moment. For example, a lastName of "abc"
                // passes the current shippingLastName and "abc" to updateFieldValue.
                val updatedText = viewModel.updateFieldValue(it, lastName)
                val newState = viewModel.mutableState.value.copy(shippingLastName = updatedText)
                // Advanced before the call so a suspended updateState resumes into branch 1 rather
                // than reapplying the text.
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
        return ShippingLastNameTextChangedAction(viewModel, lastName, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
