/*
 * Collects the view model's state flow and hands every value to a ShippingAddressStateBinder for
 * this fragment, suspending while collection lasts.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment

suspend fun ObserveStateCoroutine(fragment: ShippingAddressFragment) {
    val stateFlow = fragment.viewModel.state
    stateFlow.collect(ShippingAddressStateBinder(fragment))
}
