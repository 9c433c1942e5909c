/*
 * Holds the followed brand terms read from the local store.
 */
package addbrand.data

sealed class FollowedBrandsResult {
    data class Success(val followedBrands: List<String>) : FollowedBrandsResult()
}
