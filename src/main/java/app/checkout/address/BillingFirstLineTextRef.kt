package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Adapts onBillingAddressFirstLineTextChanged to a (String) -> Unit callback on this view model;
 * the returned Job is discarded.
 */
class BillingFirstLineTextRef(
    viewModel: ShippingAddressViewModel,
) : (String) -> Unit, FunctionReference(1, viewModel, ShippingAddressViewModel::class.java, "onBillingAddressFirstLineTextChanged", "onBillingAddressFirstLineTextChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 0) {
    override fun invoke(p1: String) {
        (receiver as ShippingAddressViewModel).onBillingAddressFirstLineTextChanged(p1)
    }
}
