/*
 * Collects the view model's events into an EventCollector for the fragment, suspending until
 * collection ends.
 */
package addresssearch

import com.dalterel.native_checkout.address.search.view.SearchAddressFragment

class ObserveEventsAction(val fragment: SearchAddressFragment)
{
    suspend operator fun invoke() { fragment.viewModel.events.collect(EventCollector(fragment)) }
}
