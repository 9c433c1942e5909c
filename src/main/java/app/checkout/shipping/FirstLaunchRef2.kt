/*
 * A no-argument function whose every call runs the view model's onFirstLaunch directly, with no
 * coroutine.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class FirstLaunchRef2(
    private val viewModel: ShippingAddressViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onFirstLaunch()
    }
}
