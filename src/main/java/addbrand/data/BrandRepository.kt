package addbrand.data

interface BrandRepository {
    suspend fun fetchAutosuggest(query: String): SearchResult

    /**
     * Not suspending, and always typed as Success, so it has no failure case.
     */
    fun getLocalStore(): FollowedBrandsResult.Success

    suspend fun setFollowing(brand: BrandResponse, following: Boolean): FollowBrandResult

    suspend fun fetchRecommended(designerSlug: String, categories: String, showMore: Int?): BrandsResult
}
