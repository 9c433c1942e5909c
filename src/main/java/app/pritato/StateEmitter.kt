/*
 * Renders each size filter state onto the sheet's views: header texts and buttons, the size list,
 * the select-category button, the empty-state label and the shadow. Every field is written on
 * every emission, so a state fully replaces what was shown before.
 */
package app.pritato

import androidx.core.view.isVisible
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StateEmitter(private val fragment: PritaToBottomSheetFragment) :
    FlowCollector<SizeFilterState> {
    override suspend fun emit(value: SizeFilterState) {
        fragment.binding.sizeFilterHeader.apply {
            fragmentTitle.text = value.title
            clearAll.isEnabled = value.isClearButtonEnabled
            // The counter is hidden for null or blank labels, but its text is still set.
            headerCounter.isVisible = !value.counterLabel.isNullOrBlank()
            headerCounter.text = value.counterLabel
        }
        fragment.sizeAdapter.submitList(value.sizes)
        fragment.binding.sizeFilterSelectCategoryButton.isVisible = value.showSelectCategoryButton
        // This label shows for any non-null value, blank included, unlike the counter.
        fragment.binding.sizeFilterEmptyStateLabel.isVisible = value.emptyStateLabel != null
        fragment.binding.sizeFilterEmptyStateLabel.text = value.emptyStateLabel
        // The shadow is turned off whenever the select-category button is visible.
        fragment.binding.shadowView.shadow.isEnabled = !value.showSelectCategoryButton
        fragment.binding.sizeFilterHeader.headerBack.isVisible =
            value.shouldShowBackButton
    }
}
