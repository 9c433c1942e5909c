/*
 * Contract for brand search, local followed-brand state, follow toggling and recommendations;
 * fetchRecommended's three filters default to null.
 */
package addbrand.data

interface BrandRepository {
    suspend fun fetchAutosuggest(needle: String): SearchResult

    fun getLocalStore(): FollowedBrandsResult.Success

    suspend fun setFollowing(brand: BrandResponse, following: Boolean): FollowBrandResult

    suspend fun fetchRecommended(designerSlug: String? = null, similarTo: String? = null, max: Int? = null): BrandsResult
}
