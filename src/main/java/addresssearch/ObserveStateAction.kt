/*
 * Collects the view model's state into a StateCollector for the fragment, suspending until
 * collection ends.
 */
package addresssearch

import com.dalterel.native_checkout.address.search.view.SearchAddressFragment

class ObserveStateAction(val fragment: SearchAddressFragment)
{
    suspend operator fun invoke() { fragment.viewModel.state.collect(StateCollector(fragment)) }
}
