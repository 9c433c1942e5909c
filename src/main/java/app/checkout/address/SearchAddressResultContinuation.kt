/*
 * Unpacks a search-address result and its search source from a result bundle, and hands both,
 * along with the view model, to SearchAddressResultCoroutine.
 */
package app.checkout.address

import android.os.Bundle
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import com.dalterel.native_checkout.address.search.view.SearchAddressResult

internal suspend fun ShippingAddressFragment.handleSearchAddressResult(bundle: Bundle) {
    // These keys must match the ones the bundle was written with. A missing or mismatched entry
    // gives null, and the !! below then throws NullPointerException.
    val searchAddressResult = bundle.getParcelable<SearchAddressResult>("SEARCH_ADDRESS_RESULT_KEY")
    val searchSource = bundle.getParcelable<ShippingAddressViewModel.Event.OpenSearchAddressScreen.SearchSource>(
        "SEARCH_ADDRESS_SOURCE_KEY",
    )
    SearchAddressResultCoroutine(searchAddressResult!!, viewModel, searchSource!!)
}
