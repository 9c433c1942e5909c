/*
 * Contract for loading followed brands, with success and both failures folded into a
 * FollowingBrandsResult.
 */
package app.following.data

interface FollowingBrandsRepository {
    suspend fun getFollowedBrands(): FollowingBrandsResult
}
