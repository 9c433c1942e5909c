/*
 * Handles a fragment result that carries an address picked on the search screen. It takes the
 * SearchAddressResult and its SearchSource out of the Bundle, then launches
 * searchAddressResultCoroutine on the view model's scope and dispatcher to apply them. The request
 * key is not read.
 */
package app.checkout.shipping

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen.SearchSource
import com.dalterel.native_checkout.address.search.view.SearchAddressResult
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SearchAddressResultListener(
    val fragment: ShippingAddressFragment,
) : Lambda<Unit>(
    2,
), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val searchAddressResult: SearchAddressResult? =
            bundle.getParcelable("SEARCH_ADDRESS_RESULT_KEY")
        val searchSource = bundle.getParcelable<SearchSource>("SEARCH_ADDRESS_SOURCE_KEY")

        val viewModel = fragment.viewModel
        // Both !! checks run before launch, so a bundle missing either parcel throws here and no
        // coroutine starts.
        val result = searchAddressResult!!
        val source = searchSource!!
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            searchAddressResultCoroutine(result, viewModel, source)
        }
    }
}
