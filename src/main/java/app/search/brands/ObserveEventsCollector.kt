/*
 * Feeds every event from the view model into an EventCollector until the flow ends.
 */
package app.search.brands

import com.dalterel.search.searchbrands.view.SearchBrandsFragment

class ObserveEventsCollector(private val fragment: SearchBrandsFragment) {

  suspend fun collect() {
    fragment.viewModel.events.collect(EventCollector(fragment))
  }
}
