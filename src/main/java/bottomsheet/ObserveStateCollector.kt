/*
 * Renders each view model state into the sheet: the header title, whether the clear button is
 * enabled, an optional counter label, and the colour list handed to the adapter.
 */
package bottomsheet

import android.view.View
import com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1.ColorV1FiltersBottomSheetFragment
import app.home.items.FilterListItem
import app.filters2.AdvancedFilters
import kotlinx.coroutines.CoroutineScope

class ObserveStateCollector(private val fragment: ColorV1FiltersBottomSheetFragment) {
    suspend fun observe(scope: CoroutineScope) {
        fragment.viewModel.stateFlow.collect { state ->
            fragment.binding.header.apply {
                title.text = state.title
                button.isEnabled = state.isClearButtonEnabled

                // The counter shows only for a non-null label with visible characters; null, "" or
                // "  " hide it.
                headerCounter.visibility =
                    if (state.counterLabel?.isNotBlank() == true) View.VISIBLE else View.GONE
                headerCounter.text = state.counterLabel
            }

            // The cast is unchecked: erasure means the element type is not verified here.
            @Suppress("UNCHECKED_CAST")
            fragment.adapter.submitList(state.colors as List<FilterListItem<AdvancedFilters>>)
        }
    }
}
