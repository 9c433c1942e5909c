/*
 * Followed brands as a list of strings; Success is the only declared case.
 */
package app.brands

sealed class FollowedBrandsResult {
    data class Success(val followedBrands: List<String>) : FollowedBrandsResult()
}
