/*
 * Routes the result of the address search screen: a selected address goes to onAddressSelected
 * with the search source, EnterManually calls onBackPressed, and any other result does nothing.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import com.dalterel.native_checkout.address.search.view.SearchAddressResult

suspend fun searchAddressResultCoroutine(
    result: SearchAddressResult,
    model: ShippingAddressViewModel,
    source: ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen.SearchSource,
) {
    if (result is SearchAddressResult.AddressSelected) {
        ShippingAddressViewModel.onAddressSelected(model, result, source)
    } else if (result == SearchAddressResult.EnterManually) {
        model.onBackPressed()
    }
}
