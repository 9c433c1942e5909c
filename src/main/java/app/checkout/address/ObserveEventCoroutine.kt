/*
 * Suspends while every item of the view model's loadingChannel is handed to an EventCollector for
 * this fragment.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment

suspend fun ObserveEventCoroutine(fragment: ShippingAddressFragment) {
    fragment.viewModel.loadingChannel.collect(EventCollector(fragment))
}
