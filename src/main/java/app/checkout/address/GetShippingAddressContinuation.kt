/*
 * Wraps the view model's suspending getShippingAddress call and returns its result as is.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class GetShippingAddressContinuation(private val viewModel: ShippingAddressViewModel) {
    suspend fun invoke() = viewModel.getShippingAddress()
}
