/*
 * Loads the followed brands from the repository and turns its result into the use case's
 * FetchResult. Each brand's name, slug, type and profile image are copied into a
 * FollowingBrandResult.
 */
package follow.brands

import app.following.data.FollowingBrandsRepository
import app.following.data.FollowingBrandsResult

class GetFollowedBrandsUseCaseDefault(
    private val repository: FollowingBrandsRepository
) : GetFollowedBrandsUseCase {
    override suspend fun invoke(): GetFollowedBrandsUseCase.FetchResult {
        val result = repository.getFollowedBrands()
        // An API error becomes Failure, but a network error becomes Empty, so callers can't tell
        // it apart from having nothing to show.
        return when (result) {
            is FollowingBrandsResult.Success -> GetFollowedBrandsUseCase.FetchResult.Success(
                result.followedBrands.map {
                    // An empty repository list still gives a Success with an empty list, not
                    // Empty.
                    FollowingBrandResult(
                        name = it.name,
                        slug = it.slug,
                        brandType = it.brandType,
                        profileImage = it.profileImage
                    )
                }
            )
            is FollowingBrandsResult.FollowingBrandsApiError ->
                GetFollowedBrandsUseCase.FetchResult.Failure
            is FollowingBrandsResult.FollowingBrandsNetworkError ->
                GetFollowedBrandsUseCase.FetchResult.Empty
        }
    }
}
