/*
 * A child category entry holds a title, a value and a list of CategoryFilter preFilters.
 */
package app.category2

data class CategoryChildResponse(
    val title: String,
    val value: String,
    val preFilters: List<CategoryFilter>
)
