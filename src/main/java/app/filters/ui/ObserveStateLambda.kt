package app.filters.ui

import android.view.View
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment

/**
 * Observes state changes from the viewModel
 */
internal class ObserveStateLambda(private val fragment: BrandFiltersBottomSheetFragment) {
    suspend fun observeState() {
        fragment.viewModel.state.collect { x ->
            val adapter = fragment.adapter
            fragment.binding.brandFiltersHeader.apply {
                title.text = x.title
                clearButton.isEnabled = x.isClearButtonEnabled
                headerCounter.visibility = when {
                    // A null or blank label hides the counter, but its text is still set below.
                    x.counterLabel == null || x.counterLabel.isBlank() -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }
                headerCounter.text = x.counterLabel
            }
            // ListAdapter diffs the new list against the current one. The callback runs once the
            // new list is committed.
            adapter.submitList(x.brands)
            // This runs on every state emission, so the adapter is attached to the list only when
            // it is not already attached.
            if (fragment.binding.brandFiltersList.adapter !== adapter) {
                fragment.binding.brandFiltersList.adapter = adapter
            }
        }
    }
}
