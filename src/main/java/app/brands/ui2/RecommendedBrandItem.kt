/*
 * Rows of the brand grid: a category separator, a brand whose following flag is mutable, and a
 * per-category more-like-this entry.
 */
package app.brands.ui2

sealed class RecommendedBrandItem {
    data class Separator(val categoryName: String) : RecommendedBrandItem()

    data class Brand(
        val categoryName: String,
        val name: String,
        val slug: String,
        val imageUrl: String,
        var following: Boolean,
    ) : RecommendedBrandItem()

    data class MoreLikeThis(
        val categoryName: String,
        val showMore: Int?
    ) : RecommendedBrandItem()
}
