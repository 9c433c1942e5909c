/*
 * Filter list rows: checkable brands carrying their filters, and letter section headers.
 */
package app.filters.ui

import app.filters2.AdvancedFilters

sealed class FilterOption {
    data class Brand(val name: String, val advancedFilters: AdvancedFilters, val isChecked: Boolean) : FilterOption()
    data class Section(val letter: String) : FilterOption()
}
