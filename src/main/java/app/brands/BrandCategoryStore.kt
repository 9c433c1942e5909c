/*
 * Holds the brand categories and followed brand slugs, and declares the updates that replace them.
 */
package app.brands

interface BrandCategoryStore {
    val followedBrands: List<String>
    val categories: List<CategoryApiResponse>

    fun updateCategories(results: List<CategoryApiResponse>)
    fun setBrandFollowed(brand: BrandResponse, isFollowing: Boolean)
    fun mergeMoreBrands(categoryName: String, results: List<CategoryApiResponse>)
    fun insertRelatedBrands(brandSlug: String, results: List<CategoryApiResponse>)
}
