package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Adapts onBillingAddressFirstLineFocusChanged to a (Boolean) -> Unit focus callback on this view
 * model, discarding its Job.
 */
class BillingFirstLineFocusRef(
    viewModel: ShippingAddressViewModel,
) : (Boolean) -> Unit, FunctionReference(1, viewModel, ShippingAddressViewModel::class.java, "onBillingAddressFirstLineFocusChanged", "onBillingAddressFirstLineFocusChanged(Z)Lkotlinx/coroutines/Job;", 0) {
    override fun invoke(p1: Boolean) {
        (receiver as ShippingAddressViewModel).onBillingAddressFirstLineFocusChanged(p1)
    }
}
