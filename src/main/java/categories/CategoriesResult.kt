/*
 * Holds one top-level category's title, value and its child entries.
 */
package categories

data class CategoriesResult(
    val title: String,
    val value: String,
    val children: List<CategoryChildResult>,
)
