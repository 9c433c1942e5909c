/*
 * Everything the size filter sheet renders, pushed to the view as a whole each time.
 */
package app.pritato

import app.filters2.AdvancedFilters
import app.home.items.ListItem

/**
 * shouldShowBackButton is false unless set, so callers that never pass it hide the back arrow.
 */
data class SizeFilterState(
    val sizes: List<ListItem.CheckboxListItem<AdvancedFilters>>,
    val title: String,
    val isClearButtonEnabled: Boolean,
    val counterLabel: String?,
    val emptyStateLabel: String?,
    val showSelectCategoryButton: Boolean,
    val shouldShowBackButton: Boolean = false,
)
