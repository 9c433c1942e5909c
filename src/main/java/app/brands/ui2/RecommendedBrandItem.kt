package app.brands.ui2

sealed class RecommendedBrandItem {
    data class RecommendedBrandSeparator(val categoryName: String) : RecommendedBrandItem()

    data class RecommendedBrand(
        val categoryName: String,
        val name: String,
        val slug: String,
        val imageUrl: String,
        var following: Boolean,
    ) : RecommendedBrandItem()

    data class RecommendedBrandMoreLikeThis(
        val categoryName: String,
        val showMore: Int?
    ) : RecommendedBrandItem()
}
