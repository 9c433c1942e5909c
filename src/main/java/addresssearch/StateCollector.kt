/*
 * Renders each emitted view model State by submitting its addresses to the fragment's
 * brandAdapter; any value that is not a State throws ClassCastException.
 */
package addresssearch

import com.dalterel.native_checkout.address.search.view.SearchAddressFragment
import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel
import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(val fragment: SearchAddressFragment) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        val state = value as SearchAddressViewModel.State
        fragment.brandAdapter.submitList(state.addresses)
    }
}
