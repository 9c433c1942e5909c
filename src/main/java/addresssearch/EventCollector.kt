/*
 * Reacts to one-off effects from the search view model. An error is shown as a long Snackbar on
 * the fragment's root view. A Close effect hands its result back through the fragment result API
 * and then leaves the screen.
 */
package addresssearch

import androidx.core.os.bundleOf
import app.util.AppHelpers
import com.google.android.material.snackbar.Snackbar
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment
import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector

class EventCollector<T>(val fragment: SearchAddressFragment) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // The cast assumes the flow emits only SearchEffect values; any other value throws
        // ClassCastException.
        when (val event = value as SearchAddressViewModel.SearchEffect)
        {
            is SearchAddressViewModel.SearchEffect.ShowError ->
            {
                Snackbar.make(fragment.binding.root, event.message, Snackbar.LENGTH_LONG)
                    .show()
            }
            is SearchAddressViewModel.SearchEffect.Close ->
            {
                val result = event.result
                val source = fragment.lazyBrandSource
                // The result is published before the pop, so the caller reads both the chosen
                // result and lazyBrandSource from one bundle under SEARCH_ADDRESS_REQUEST_KEY.
                fragment.setFragmentResult(
                    "SEARCH_ADDRESS_REQUEST_KEY",
                    bundleOf(
                        "SEARCH_ADDRESS_RESULT_KEY" to result,
                        "SEARCH_ADDRESS_SOURCE_KEY" to source
                    ),
                )
                AppHelpers.findNavController(fragment)
                    .popBackStack()
            }
        }
    }
}
