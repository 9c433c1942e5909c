/*
 * Adapts onFirstLaunch to a no-argument function; each call forwards directly, launching no
 * coroutine.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class FirstLaunchRef(
    private val viewModel: ShippingAddressViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onFirstLaunch()
    }
}
