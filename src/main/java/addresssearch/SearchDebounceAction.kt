/*
 * Runs a search for each value that a_2.o (given 500L) and a_2.p produce from selectedAddress.
 */
package addresssearch

import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel
import app.support.a_2

class SearchDebounceAction(val viewModel: SearchAddressViewModel)
{
    suspend operator fun invoke()
    { a_2.p(a_2.o(viewModel.selectedAddress, 500L)).collect(ViewModelStateCollector(viewModel)) }
}
