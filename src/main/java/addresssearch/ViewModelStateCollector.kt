/*
 * Dispatches each SearchInput to the matching view model search: ContainerId inputs go to
 * performContainerIdSearch and Query inputs to performQuerySearch. Any value that is not a
 * SearchInput fails the cast.
 */
package addresssearch

import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel
import kotlinx.coroutines.flow.FlowCollector

class ViewModelStateCollector<T>(val viewModel: SearchAddressViewModel) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        when (val value = value as SearchAddressViewModel.SearchInput)
        {
            is SearchAddressViewModel.SearchInput.ContainerId -> viewModel.performContainerIdSearch(value)
            is SearchAddressViewModel.SearchInput.Query -> viewModel.performQuerySearch(value)
        }
    }
}
