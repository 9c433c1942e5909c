/*
 * Feeds every UI state from the view model into a StateCollector until the flow ends.
 */
package app.search.brands

import com.dalterel.search.searchbrands.view.SearchBrandsFragment

class ObserveStateCollector(private val fragment: SearchBrandsFragment) {

  suspend fun collect() {
    fragment.viewModel.state.collect(StateCollector(fragment))
  }
}
