/*
 * Outcome of loading followed brands: one of two error singletons, or the mapped list on success.
 */
package app.following.data

sealed class FollowingBrandsResult {
    object FollowingBrandsNetworkError : FollowingBrandsResult()
    object FollowingBrandsApiError : FollowingBrandsResult()
    data class Success(val followedBrands: List<FollowingBrandResponse>) : FollowingBrandsResult()
}
