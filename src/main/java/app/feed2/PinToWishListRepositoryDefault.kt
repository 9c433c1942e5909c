/*
 * Adds a product to or removes it from the current user's wish list. It first gets the user slug
 * from the profile cache actor, then calls the matching API endpoint. Every outcome maps onto
 * PinResult, and success means a successful HTTP response.
 */
package app.feed2

import app.feed2.PinResult.PinFailure
import app.feed2.PinResult.PinSuccess
import java.io.IOException
import user.profilecache.UserProfileCacheActor
import app.user3.Result

class PinToWishListRepositoryDefault(
    private val pinToWishListApi: UserProductsApi,
    private val userProfileCacheActor: UserProfileCacheActor
) : PinToWishListRepository {
    override suspend fun pin(productSlug: String): PinResult {
        return try {
            val result = userProfileCacheActor.getUserSlug()
            // Without a user slug there is no URL to call, so this returns from the whole function
            // before any request.
            if (result !is Result.Success) return PinFailure
            val userSlug = result.value
            val response =
                pinToWishListApi.addProduct(userSlug, PinToWishListRequestJson(productSlug))
            if (response.isSuccessful) PinSuccess else PinFailure
        } catch (e: IOException) {
            PinFailure
        }
    }

    override suspend fun unPin(productSlug: String): PinResult {
        return try {
            val result = userProfileCacheActor.getUserSlug()
            if (result !is Result.Success) return PinFailure
            val userSlug = result.value
            val response =
                pinToWishListApi.deleteProduct(userSlug, productSlug)
            if (response.isSuccessful) PinSuccess else PinFailure
        } catch (e: IOException) {
            PinFailure
        }
    }
}
