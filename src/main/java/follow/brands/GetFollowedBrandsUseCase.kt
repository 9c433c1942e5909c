/*
 * Declares a suspend use case that loads the followed brands and reports the result as a Success
 * with a list, as Empty, or as a Failure.
 */
package follow.brands

interface GetFollowedBrandsUseCase {
    suspend operator fun invoke(): FetchResult

    sealed class FetchResult {
        data class Success(
            val followedBrands: List<FollowingBrandResult>
        ) : FetchResult()

        object Empty : FetchResult()

        // An error occurred
        object Failure : FetchResult()
    }
}
