/*
 * Same fields as ColorFilterState, but the colours are typed as FilterListItem.ColorListItem.
 */
package torlavia

import app.filters2.AdvancedFilters
import app.home.items.FilterListItem

data class ColorFilterV1State(
    val colors: List<FilterListItem.ColorListItem<AdvancedFilters>>,
    val title: String,
    val isClearButtonEnabled: Boolean,
    val counterLabel: String?
)
