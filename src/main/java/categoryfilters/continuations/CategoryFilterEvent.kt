package categoryfilters.continuations

import app.brands.sort.SortKey
import app.filters2.AdvancedFilters

sealed class CategoryFilterEvent {
    object Dismiss : CategoryFilterEvent()
    data class SetResult(val filters: List<AdvancedFilters>, val isChildFragment: Boolean) : CategoryFilterEvent()
    /**
     * direction defaults to SortKey.SIZE and reaches the host in the result bundle.
     */
    data class OpenPritaTo(
        val filters: List<AdvancedFilters>,
        val direction: SortKey = SortKey.SIZE,
        val isChildFragment: Boolean,
    ) : CategoryFilterEvent() {
        /** The categories v1 sheet's form: the default direction, and whether it is a child sheet. */
        constructor(filters: List<AdvancedFilters>, isChildFragment: Boolean) : this(filters, SortKey.SIZE, isChildFragment)
    }
}
