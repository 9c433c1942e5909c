/*
 * Screen state that StateCollector draws into the header and colour list.
 */
package torlavia

import app.filters2.AdvancedFilters
import app.home.items.ListItem

data class ColorFilterState(
    val colors: List<ListItem.CheckboxListItem<AdvancedFilters>>,
    val title: String,
    val isClearButtonEnabled: Boolean,
    val counterLabel: String?
)
