package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Adapts onShippingAddressSecondLineTextChanged to a (String) -> Unit callback on this view model;
 * the returned Job is discarded.
 */
class ShippingSecondLineTextRef(viewModel: ShippingAddressViewModel) : (String) -> Unit, FunctionReference(1, viewModel, ShippingAddressViewModel::class.java, "onShippingAddressSecondLineTextChanged", "onShippingAddressSecondLineTextChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 0) {
    override fun invoke(p1: String) {
        (receiver as ShippingAddressViewModel).onShippingAddressSecondLineTextChanged(p1)
    }
}
