package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Binds onShippingAddressSecondLineGoToNextClicked on this view model as a no-argument callback,
 * dropping the Job it returns.
 */
class ShippingSecondLineNextRef(
    viewModel: ShippingAddressViewModel,
) : Function0<Unit>, FunctionReference(0, viewModel, ShippingAddressViewModel::class.java, "onShippingAddressSecondLineGoToNextClicked", "onShippingAddressSecondLineGoToNextClicked()Lkotlinx/coroutines/Job;", 0) {
    override fun invoke() {
        (receiver as ShippingAddressViewModel).onShippingAddressSecondLineGoToNextClicked()
    }
}
