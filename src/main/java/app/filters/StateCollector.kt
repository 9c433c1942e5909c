/*
 * Renders one size filter state onto the fragment's views: header title, clear button, counter,
 * loading indicator, size list and empty-state label.
 */
package app.filters


import app.pritato.SizeFilterState
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val fragment: PritaToV2BottomSheetFragment) :
    FlowCollector<PritaToV2ViewModel.SizeFilterState> {

    override suspend fun emit(
        value: PritaToV2ViewModel.SizeFilterState
    ) = with(fragment) {
        binding.header.title.text = value.title
        binding.header.clear.isEnabled = value.isClearButtonEnabled
        // A null or blank counter label hides the counter.
        binding.header.headerCounter.visibility =
            if (value.counterLabel.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.header.headerCounter.text = value.counterLabel
        binding.sizesProgressIndicator.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        // Only a single-category UI with sizes switches the list to a three-column grid; otherwise
        // the layout manager is left as it is.
        if (!value.multiCategorySizeUI && value.sizes.isNotEmpty()) {
            binding.sizesRecyclerView.layoutManager = GridLayoutManager(context, 3)
        }
        adapter.h(value.sizes)
        // Any non-null label, even an empty one, shows the empty-state text.
        binding.sizeFilterEmptyStateLabel.visibility =
            if (value.emptyStateLabel != null) View.VISIBLE else View.GONE
        binding.sizeFilterEmptyStateLabel.text = value.emptyStateLabel
    }
}
