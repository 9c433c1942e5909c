package app.device

import app.filters2.AdvancedFilters

/**
 * The selection that a whole category stands for in the category filter sheets: the category's
 * own filter, flattened (without its sub-categories), so the counter shows one.
 */
fun AdvancedFilters.flattenFilters(): List<AdvancedFilters> = listOf(copy(children = emptyList()))

/** The same selection, as the categories v1 sheet names it. */
fun AdvancedFilters.toSelectedFilters(): List<AdvancedFilters> = flattenFilters()
