/*
 * Passes the follow request straight to the repository and turns the returned BrandState into a
 * follow result, with no checks or retries.
 */
package brand.usecase

import app.allbrands.data.AllBrandsRepository
import brand.result.BrandState

class FollowBrandUseCaseDefault(
  private val repository: AllBrandsRepository
) : FollowBrandUseCase {

  override suspend operator fun invoke(
    follow: Boolean,
    slug: String
  ): FollowBrandUseCase.FollowBrandResult {
    // This when must stay exhaustive over BrandState, so a new state won't compile until it is
    // mapped here.
    return when (repository.updateFollowBrand(follow, slug)) {
      is BrandState.Loading -> FollowBrandUseCase.FollowBrandResult.Followed
      BrandState.Empty -> FollowBrandUseCase.FollowBrandResult.Unfollowed
      BrandState.Error -> FollowBrandUseCase.FollowBrandResult.Failed
    }
  }
}
