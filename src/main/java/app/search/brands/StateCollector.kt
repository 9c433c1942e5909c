/*
 * Renders each search-brands UI state onto the fragment's views and both list adapters. The search
 * results and recent searches sections are shown or hidden from the state's two flags.
 */
package app.search.brands

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import searchbrands.SearchBrandsUiState
import com.dalterel.search.searchbrands.view.SearchBrandsFragment
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
  private val fragment: SearchBrandsFragment
) : FlowCollector<SearchBrandsUiState> {

  override suspend fun emit(value: SearchBrandsUiState) {
    // For example, showRecentSearches false and isEmpty true hides the results container and shows
    // the header with emptyMessage.
    fragment.binding.searchContainer.isGone = value.showRecentSearches || value.isEmpty

    fragment.binding.recentSearchesContainer.isVisible = value.showRecentSearches

    fragment.binding.recentSearchesHeader.apply {
      visibility = if (value.isEmpty) View.VISIBLE else View.GONE
      // The header text is set on every state, even while the header is hidden.
      text = value.emptyMessage
    }

    fragment.searchAdapter.submitList(value.searchBrands)
    fragment.recentAdapter.submitList(value.items)
  }
}
