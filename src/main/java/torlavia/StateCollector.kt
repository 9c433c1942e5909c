/*
 * Draws each ColorFilterState: title, clear button and counter go into the header binding, and the
 * colours go to the list adapter.
 */
package torlavia

import android.view.View
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    val fragment: TorlaViaBottomSheetFragment
) : FlowCollector<ColorFilterState> {
    override suspend fun emit(value: ColorFilterState) {
        fragment.binding.header.apply {
            titleView.apply {
                text = value.title
            }
            clearButton.apply {
                isEnabled = value.isClearButtonEnabled
            }
            headerCounter.run{
                // A null or blank label hides the counter entirely instead of showing an empty
                // badge.
                visibility = if (value.counterLabel.isNullOrBlank()) View.GONE else View.VISIBLE
                text = value.counterLabel
            }
        }
        // Each new state replaces the whole list, so the adapter's own list updating handles the
        // changes.
        fragment.adapter.submitList(value.colors)
    }
}
