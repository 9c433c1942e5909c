/*
 * A top-level category whose children are CategoryChildResponse entries, each carrying its own
 * filters.
 */
package app.category2

data class CategoryResponse(
    val title: String,
    val value: String,
    val children: List<CategoryChildResponse>
)
