package app.brands.ui2

import galleno.CategoryResult

/**
 * Turns the recommended categories into the rows of the brands list: per category with brands,
 * a separator with its name, its brands, and a "more like this" row when the server has a next
 * page (showMore) for it.
 */
object BrandMapper {
    fun toRecommendedBrandItems(categories: List<CategoryResult>): ArrayList<RecommendedBrandItem> {
        val items = ArrayList<RecommendedBrandItem>()
        categories.filter { it.brands.isNotEmpty() }.forEach { category ->
            val categoryName = category.name ?: ""
            items.add(RecommendedBrandItem.Separator(categoryName))
            category.brands.mapTo(items) {
                RecommendedBrandItem.Brand(categoryName, it.name, it.slug, it.imageUrl, it.following)
            }
            if (category.showMore != null) {
                items.add(RecommendedBrandItem.MoreLikeThis(categoryName, category.showMore))
            }
        }
        return items
    }
}
