/*
 * Pins and unpins products for the signed-in user through the product API, using the user slug
 * from the profile cache actor. Each call reads the slug first; if the result is not a
 * Result.Success, or its value is null, no request is sent and Unpinned is returned. An
 * IOException thrown by either step also yields Unpinned, so callers never receive that exception.
 */
package app.wishlist4

import api.products.ProductApi
import app.user3.Result
import app.wishlist3.PinResult
import app.wishlist3.PinToWishListRequest
import user.profilecache.UserProfileCacheActor
import java.io.IOException

class PinToWishListRepositoryDefault(
    private val pinToWishListApi: ProductApi,
    private val userProfileCacheActor: UserProfileCacheActor
) : PinToWishListRepository {

    override suspend fun pin(productSlug: String): PinResult {
        return try {
            (userProfileCacheActor.getUserSlug() as? Result.Success)
                ?.value
                ?.let { userSlug ->
                    val response = pinToWishListApi.pinToWishList(userSlug, PinToWishListRequest(productSlug))
                    // A null response or an unsuccessful one is reported as Unpinned.
                    if (response?.isSuccessful == true) PinResult.Pinned
                    else PinResult.Unpinned
                } ?: PinResult.Unpinned
        } catch (error: IOException) {
            PinResult.Unpinned
        }
    }

    override suspend fun unPin(productSlug: String): PinResult {
        return try {
            (userProfileCacheActor.getUserSlug() as? Result.Success)
                ?.value
                ?.let { userSlug ->
                    val response = pinToWishListApi.getProduct(userSlug, productSlug)
                    // Here a successful getProduct call for the user and product slugs is reported
                    // as Pinned.
                    if (response?.isSuccessful == true) PinResult.Pinned
                    else PinResult.Unpinned
                } ?: PinResult.Unpinned
        } catch (error: IOException) {
            PinResult.Unpinned
        }
    }
}
