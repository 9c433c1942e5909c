/*
 * Renders each UiState from the view model onto the sheet's views: header, size list, buttons and
 * empty-state label. run collects the state flow until cancelled, and every emission sets these
 * views again.
 */
package pritato

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel
import kotlinx.coroutines.flow.FlowCollector

class StateObserverCoroutine(
    private val fragment: PritaToV1BottomSheetFragment,
) {

    suspend fun run() {
        fragment.viewModel.uiState.collect(StateCollector(fragment))
    }

    private class StateCollector(
        private val fragment: PritaToV1BottomSheetFragment,
    ) : FlowCollector<PritaToV1ViewModel.UiState> {

        override suspend fun emit(value: PritaToV1ViewModel.UiState) {
            val uiState = value

            with(fragment.binding.sizeFilterHeader) {
                headerTitle.text = uiState.title
                headerClear.isEnabled = uiState.isClearButtonEnabled
                // The counter is hidden for null or blank labels; its text is still set.
                headerCounter.isVisible = !uiState.counterLabel.isNullOrBlank()
                headerCounter.text = uiState.counterLabel
            }

            // Null for an empty list, which skips the layout change.
            val longestString = uiState.sizes.maxByOrNull { it.label.length }

            // Long size labels are shown in two columns
            if (longestString != null && longestString.label.length > 12) {
                // E.g. a 13-character label gives two columns; 12 or fewer leaves the layout
                // manager as it is.
                fragment.binding.sizeFilterRecyclerView.layoutManager = GridLayoutManager(
                    /* context = */ fragment.context,
                    /* spanCount = */ 2,
                )
            }

            fragment.adapter.setItems(uiState.sizes)

            fragment.binding.sizeFilterSelectCategoryButton.isVisible = uiState.showSelectCategoryButton

            // Shown only for a non-null label, even if it is blank.
            fragment.binding.sizeFilterEmptyStateLabel.isVisible = uiState.emptyStateLabel != null
            fragment.binding.sizeFilterEmptyStateLabel.text = uiState.emptyStateLabel

            with(fragment.binding.sizeFilterButtons) {
                // Apply is disabled while the select-category button is shown.
                applyButton.isEnabled = !uiState.showSelectCategoryButton
            }

            fragment.binding.sizeFilterHeader.headerBack.isVisible = uiState.shouldShowBackButton
        }
    }
}
