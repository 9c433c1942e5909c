package bs

import addbrand.data.BrandApiService
import java.io.IOException

/**
 * Follows and unfollows over the brands API; the flag goes out as "true" or "false", as the
 * other follow calls send it.
 */
class BrandRepositoryDefault(private val api: BrandApiService) : BrandRepository {
    override suspend fun setFollow(follow: Boolean, brand: String): FollowResult = try {
        if (api.followBrand(brand, if (follow) "true" else "false").isSuccessful) FollowResult.Success
        else FollowResult.ServerError
    } catch (e: IOException) {
        FollowResult.NoInternet
    }
}
