/*
 * Renders each emitted BrandsSelectionState onto the fragment: refresh spinner, list contents and
 * loading overlays.
 */
package addbrand

import android.view.View
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment
import kotlinx.coroutines.flow.FlowCollector

internal object ObserveStateCoroutine {
    suspend fun AddBrandFragment.observeState() {
        viewModel
            .publicUiState
            .collect(StateCollector(this))
    }

    private class StateCollector(private val fragment: AddBrandFragment) :
        FlowCollector<BrandsSelectionState> {
        override suspend fun emit(value: BrandsSelectionState) {
            fragment.binding.addBrandsSwipeRefresh.isRefreshing = value.isLoading
            // submitList diffs against the shown list with BrandDiffCallback instead of redrawing
            // it.
            fragment.adapter.submitList(value.brands)
            // The overlay covers the list during either load; e.g. isLoading false with
            // isLoadingFollow true shows both overlay and progress.
            fragment.binding.addBrandsRecyclerViewOverlay.visibility =
                if (value.isLoading || value.isLoadingFollow) View.VISIBLE else View.GONE
            fragment.binding.addBrandsProgress.visibility =
                if (value.isLoadingFollow) View.VISIBLE else View.GONE
        }
    }
}
