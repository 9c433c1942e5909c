package app.brands.ui2

import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects distinct, debounced search queries and calls viewModel.performRemoteSearch for non-blank
 * queries. When the query becomes blank it reloads the recommended brands list instead.
 */
private class SearchQueryCollector(
  private val viewModel: GalleNoViewModel,
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    // A whitespace-only query counts as blank.
    if (!value.isBlank()) {
      viewModel.performRemoteSearch(value)
    } else {
      viewModel.loadGalleNo()
    }
  }
}

internal class SetupSearchContinuation(
  private val viewModel: GalleNoViewModel,
) {
  suspend operator fun invoke() {
    // Suspends for as long as searchQuery emits. The calling scope decides when collection ends.
    viewModel.searchQuery
      .debounce(200L)
      .distinctUntilChanged()
      .collect(SearchQueryCollector(viewModel))
  }
}
