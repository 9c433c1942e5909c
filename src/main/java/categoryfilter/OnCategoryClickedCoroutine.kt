/*
 * Handles a tap on a category: positions outside the list are ignored, otherwise the selection
 * moves to the tapped index.
 */
package categoryfilter

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel

fun CategoriesFilterViewModel.onCategoryClicked(position: Int) {
    if (position in 0 until uiState.value.categories.size) {
        val selectedPosition = uiState.value.selectedPosition

        // Only a change away from an existing selection is tracked
        if (selectedPosition != -1 && selectedPosition != position) {
            // Reports the newly tapped category's title, not the previous one; e.g. moving from 0
            // to 2 reports category 2.
            val selectedCategory = uiState.value.categories[position]
            analytics.track(AnalyticsEvent.ClickedCategoriesFilterType(selectedCategory.title))
        }

        uiState.value = uiState.value.copy(selectedPosition = position)
    }
}
