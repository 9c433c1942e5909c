/*
 * Fetches follows of type "sales" through FollowingBrandsApi and turns the outcome into a
 * FollowingBrandsResult. A successful HTTP status maps each Gson entry to a
 * FollowingBrandResponse, a failing status gives the API error, and an IOException gives the
 * network error.
 */
package app.following.data

import java.io.IOException

class FollowingBrandsRepositoryDefault(
        private val followingBrandsApi: FollowingBrandsApi
) : FollowingBrandsRepository {

    override suspend fun getFollowedBrands(): FollowingBrandsResult {

        return try {
            val response = followingBrandsApi.fetchFollowingBrands("sales")

            if (response.isSuccessful) {
                // On a successful status the body is taken as present; !! throws if it is null.
                val body = response.body()!!

                FollowingBrandsResult.Success(
                        body.followedBrands.map {
                            FollowingBrandResponse(
                                    name = it.name,
                                    slug = it.slug,
                                    brandType = it.brandType,
                                    profileImage = it.profileImage
                            )
                        }
                )
            } else {
                FollowingBrandsResult.FollowingBrandsApiError
            }

        } catch (e: IOException) {
            // Only IOException is mapped here; any other exception from the call reaches the
            // caller.
            FollowingBrandsResult.FollowingBrandsNetworkError
        }
    }
}
