/*
 * One child entry: its title, value and the pre-filter nodes it carries.
 */
package categories

data class CategoryChildResult(
    val title: String,
    val value: String,
    val preFilters: List<CategoryNode>
)
