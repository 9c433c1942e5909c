/*
 * Collects the view model's state and passes every emitted value to an ObserveStateCollector bound
 * to this fragment.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment

internal suspend fun ShippingAddressFragment.observeState() {
    viewModel.state.collect(ObserveStateCollector(this))
}
