/*
 * Both calls first fetch the user slug from the profile cache, then call the wish list API. A
 * failed slug lookup, a non-2xx response or an IOException each become Failure.
 */
package app.wishlist6

import app.user3.Result
import user.profilecache.UserProfileCacheActor

import java.io.IOException

class PinToWishListRepositoryDefault(private val pinToWishListApi: PinToWishListApi,
                                     private val userProfileCacheActor: UserProfileCacheActor): PinToWishListRepository {

  override suspend fun pin(productSlug: String): PinResult {

    try {
      val userSlugResult = userProfileCacheActor.getUserSlug()
      // Returning early here smart-casts userSlugResult so its value can be read.
      if (userSlugResult !is Result.Success) {
        return PinResult.Failure
      }
      val userSlug = userSlugResult.value
      val apiResponse = pinToWishListApi.pinProduct(userSlug, PinToWishListRequestJson(productSlug))

      // isSuccessful means a status code from 200 to 299.
      return if (apiResponse.isSuccessful) PinResult.Success else PinResult.Failure
    } catch (e: IOException) {
      return PinResult.Failure
    }
  }

  override suspend fun unPin(productSlug: String): PinResult {
    try {
      val userSlugResult = userProfileCacheActor.getUserSlug()
      if (userSlugResult !is Result.Success) {
        return PinResult.Failure
      }
      val userSlug = userSlugResult.value
      val apiResponse = pinToWishListApi.unpinProduct(userSlug, productSlug)

      return if (apiResponse.isSuccessful) PinResult.Success else PinResult.Failure
    } catch (e: IOException) {
      return PinResult.Failure

    }
  }
}
