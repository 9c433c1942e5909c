/*
 * Holds a titled subcategory, its value and its attached pre-filters.
 */
package app.filter2

data class SubCategory(
    val title: String,
    val value: String,
    val preFilters: List<PreFilter>
)
