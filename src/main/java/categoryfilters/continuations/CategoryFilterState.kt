/*
 * One immutable snapshot of the category sheet, which StateCollector applies field by field; a
 * null or blank counterLabel hides the header counter, and isBackButtonVisible also drives the
 * header divider.
 */
package categoryfilters.continuations

import app.filters2.AdvancedFilters
import app.home.items.ListItem

internal data class CategoryFilterState(
    val categoriesTree: CategoryNode<AdvancedFilters>?,
    val currentTreeNode: CategoryNode<AdvancedFilters>?,
    val displayingCategories: List<ListItem<AdvancedFilters>>,
    val selectedFilters: List<AdvancedFilters>,
    val title: String,
    val isBackButtonVisible: Boolean,
    val isClearButtonEnabled: Boolean,
    val counterLabel: String?,
    val animType: AnimType,
    val viewItemsEnabled: Boolean,
    val sizeEmptyStateVisible: Boolean,
)
