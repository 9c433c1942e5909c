package app.brands

import app.brands.ui2.RecommendedBrandItem

interface BrandRepository {
    suspend fun saveFollowedBrands(brands: ArrayList<RecommendedBrandItem.Brand>): BrandSelectionResult

    /**
     * Not suspending, unlike the other methods, and by its type it always returns Success.
     */
    fun loadFollowedBrands(): FollowedBrandsResult.Success

    /**
     * The recommended brands; with a brand slug, its related brands are put before it, with a
     * category name, the next page of that category (from offset) is added to it.
     */
    suspend fun fetchGalleNo(
        slug: String? = null, moreLikeThisSlug: String? = null, offset: Int? = null
    ): GalleNoResult2

    suspend fun setBrandFollowing(
        brand: BrandResponse, isFollowing: Boolean
    ): GalleNoResult

    suspend fun fetchBrandSearch(searchTerm: String): SearchBrandsResult
}
