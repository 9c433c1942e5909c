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
    c = "com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel\$onBillingCityTextChanged\$1",
    f = "ShippingAddressViewModel.kt",
    l = [295],
    m = "invokeSuspend",
)
/**
 * Suspend lambda that writes cityName into the billing city field through updateFieldValue and
 * publishes the resulting state. create carries the captured viewModel and cityName into each new
 * instance.
 */
internal class BillingCityTextChangedAction(
    val viewModel: ShippingAddressViewModel,
    val cityName: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started and 1 means waiting on updateState. Other values reach the
     * IllegalStateException branch.
     */
    var label = 0

    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(
            o, o2,
        ) as BillingCityTextChangedAction).invokeSuspend(Result.success(Unit))
    }

    override
    fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows if the coroutine was started with a failed result. invoke passes
                // success(Unit).
                o.getOrThrow()
                val it = viewModel.mutableState.value.billingCity
                val updatedText = viewModel.updateFieldValue(it, cityName)
                val newState = viewModel.mutableState.value.copy(billingCity = updatedText)
                this.label = 1
                // When updateState returns the suspension marker, that marker is returned so the
                // caller waits. Otherwise the update finished without suspending and the lambda
                // completes with Unit.
                return if (((viewModel.updateState(newState) as Any?) == coroutine_SUSPENDED)) {
                    coroutine_SUSPENDED
                } else {
                    Unit
                }
            }
            1 -> {
                // Resumption after updateState suspended: this throws any exception updateState
                // completed with, or else finishes.
                o.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
    }

    override
    /**
     * Copies the captured values into a new instance per continuation, so each run has its own
     * label.
     */
    fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BillingCityTextChangedAction(viewModel, cityName, completion as Continuation<Any?>?) as Continuation<Unit>
    }
}
