package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Same binding as ContinueCtaClickedRef: calls onContinueCtaClicked on the view model and drops
 * its Job.
 */
class ContinueCtaClickedHandlerRef(viewModel: ShippingAddressViewModel) : Function0<Unit>, FunctionReference(0, viewModel, ShippingAddressViewModel::class.java, "onContinueCtaClicked", "onContinueCtaClicked()Lkotlinx/coroutines/Job;", 0) {
    override fun invoke() {
        (receiver as ShippingAddressViewModel).onContinueCtaClicked()
    }
}
