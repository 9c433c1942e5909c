package app.search.brands

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.searchbrands.SearchBrandsViewState
import com.dalterel.search.searchbrands.view.SearchBrandsFragment
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
  private val fragment: SearchBrandsFragment
) : FlowCollector<SearchBrandsViewState> {

  override suspend fun emit(value: SearchBrandsViewState) {
    // The search container hides whenever recent searches or the title are shown.
    fragment.binding.searchContainer.isGone = value.showRecent || value.showTitle

    fragment.binding.recentSearchesContainer.isVisible = value.showRecent

    fragment.binding.recentSearchesHeader.apply {
      visibility = if (value.showTitle) View.VISIBLE else View.GONE
      text = value.title
    }

    // ListAdapter diffs each submission, so both lists can be resubmitted on every state.
    fragment.searchAdapter.submitList(value.searchItems)
    fragment.recentAdapter.submitList(value.recentItems)
  }
}
