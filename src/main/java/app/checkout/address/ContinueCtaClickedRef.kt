package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Binds onContinueCtaClicked on this view model as a no-argument callback; its returned Job is
 * dropped.
 */
class ContinueCtaClickedRef(
    viewModel: ShippingAddressViewModel,
) : Function0<Unit>, FunctionReference(0, viewModel, ShippingAddressViewModel::class.java, "onContinueCtaClicked", "onContinueCtaClicked()Lkotlinx/coroutines/Job;", 0) {
    override fun invoke() {
        (receiver as ShippingAddressViewModel).onContinueCtaClicked()
    }
}
