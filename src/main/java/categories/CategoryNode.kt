/*
 * Three node kinds, each pairing a value with a pre-filter flag; since the class is sealed, a when
 * over them can be exhaustive.
 */
package categories

sealed class CategoryNode {

    data class Category(
        val value: String,
        val isPreFilter: Boolean
    ) : CategoryNode()

    data class Subcategory(
        val value: String,
        val isPreFilter: Boolean
    ) : CategoryNode()

    data class ProductType(
        val value: String,
        val isPreFilter: Boolean
    ) : CategoryNode()
}
