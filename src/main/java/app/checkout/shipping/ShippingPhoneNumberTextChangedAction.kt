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
 * Coroutine debug metadata naming the view model's onShippingPhoneNumberTextChanged lambda and
 * source file for stack traces.
 */
@DebugMetadata(
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onShippingPhoneNumberTextChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [229],
    m = "invokeSuspend",
)
/**
 * Suspend lambda that sets the shipping phone number field to phoneNumber through updateFieldValue
 * and publishes the new state with updateState.
 */
internal class ShippingPhoneNumberTextChangedAction(
    val viewModel: ShippingAddressViewModel,
    val phoneNumber: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts at 0 and is set to 1 just before updateState, so a resume skips the update.
     */
    var label = 0

    /**
     * Creates a copy tied to the o2 continuation and runs its first step with a successful Unit
     * result, returning either Unit or the suspension marker.
     */
    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as ShippingPhoneNumberTextChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                o.getOrThrow()
                val it = viewModel.mutableState.value.shippingPhoneNumber
                val updatedText = viewModel.updateFieldValue(it, phoneNumber)
                val newState = viewModel.mutableState.value.copy(shippingPhoneNumber = updatedText)
                this.label = 1
                // Example: with no suspension, updateState's result is not the marker, so Unit is
                // returned and the coroutine ends in one call.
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
        // The captured viewModel and phoneNumber are passed through so the copy makes the same
        // update.
        return ShippingPhoneNumberTextChangedAction(viewModel, phoneNumber, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
