/*
 * Implements the follow operation by passing the request to the brand repository and mapping its
 * result onto the use case's own three outcomes.
 */
package app.bralafen.inject

import bs.BrandRepository
import bs.FollowResult

class FollowBrandUseCaseDefault(
    private val repository: BrandRepository
) : FollowBrandUseCase {

    override suspend fun invoke(follow: Boolean, brand: String): FollowBrandUseCase.Result {
        return repository.setFollow(follow, brand)
            .let {
                when (it) {
                    is FollowResult.Success -> FollowBrandUseCase.Result.Success
                    FollowResult.NoInternet -> FollowBrandUseCase.Result.NoInternet
                    FollowResult.ServerError -> FollowBrandUseCase.Result.ServerError
                }
            }
    }

}
