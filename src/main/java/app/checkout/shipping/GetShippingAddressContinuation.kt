/*
 * Suspending entry point that only delegates to the view model's onFirstLaunch.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun GetShippingAddressContinuation(model: ShippingAddressViewModel) {
    model.onFirstLaunch()
}
