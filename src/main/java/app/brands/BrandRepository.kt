package app.brands

interface BrandRepository {
    suspend fun saveFollowedBrands(brands: ArrayList<String>)

    /**
     * Not suspending, unlike the other methods, and by its type it always returns Success.
     */
    fun loadFollowedBrands(): FollowedBrandsResult.Success

    suspend fun fetchGalleNo(
        country: String, gender: String, showMore: Int?
    ): GalleNoResult2

    suspend fun setBrandFollowing(
        brand: BrandResponse, isFollowing: Boolean
    ): GalleNoResult

    suspend fun fetchBrandSearch(searchTerm: String): SearchBrandsResult
}
