/*
 * Holds a titled category, its string value and its subcategories.
 */
package app.filter2

data class Category(
    val title: String,
    val subCategories: List<SubCategory>,
    val value: String
)
