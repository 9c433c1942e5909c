/*
 * Routes the search screen's outcome. A chosen address goes to onAddressSelected along with the
 * source that opened the search, entering manually starts observeAddressUpdates, and any other
 * result is ignored.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import com.dalterel.native_checkout.address.search.view.SearchAddressResult

suspend fun SearchAddressResultCoroutine(
    result: SearchAddressResult,
    viewModel: ShippingAddressViewModel,
    source: ShippingAddressViewModel.Event.OpenSearchAddressScreen.SearchSource
) {
    if (result is SearchAddressResult.AddressSelected) {
        viewModel.onAddressSelected(result, source)
    } else if (result == SearchAddressResult.EnterManually) {
        viewModel.observeAddressUpdates()
    }
}
