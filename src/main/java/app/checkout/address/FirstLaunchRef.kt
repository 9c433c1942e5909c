/*
 * Forwards a no-argument callback to the view model's onFirstLaunch on the caller's thread.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class FirstLaunchRef(private val model: ShippingAddressViewModel) : () -> Unit {
    override fun invoke() {
        model.onFirstLaunch()
    }
}
