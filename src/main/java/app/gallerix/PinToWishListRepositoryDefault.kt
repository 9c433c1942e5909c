/*
 * Each repository call follows the same path. It reads the user slug from UserProfileCacheActor,
 * builds the request, calls PinToWishListApi and folds the outcome into PinToWishListResult. A
 * slug lookup that is not Result.Success, a response that is not successful and an IOException all
 * become the same Failure, so callers cannot tell them apart.
 */
package app.gallerix

import java.io.IOException
import app.user3.Result
import user.profilecache.UserProfileCacheActor

class PinToWishListRepositoryDefault(
    private val pinToWishListApi: PinToWishListApi,
    private val userProfileCacheActor: UserProfileCacheActor
) : PinToWishListRepository {

    override suspend fun deleteNotification(
        productSlug: String,
        sizeTag: String
    ): PinToWishListResult {
        // Only IOException, which Retrofit throws for network failures, is caught here; any other
        // exception escapes to the caller.
        return try {
            val userSlugResult = userProfileCacheActor.getUserSlug()
            // This return inside try exits the whole function, so no request is sent when the slug
            // lookup does not succeed.
            if (userSlugResult !is Result.Success) return PinToWishListResult.Failure
            // The value is cast to String, and a ClassCastException from this cast is not caught
            // by the IOException handler.
            val userSlug = userSlugResult.value as String

            val response = pinToWishListApi.deleteNotification(userSlug, productSlug, sizeTag)
            // Any response whose isSuccessful is false, whatever its body, maps to Failure.
            if (response.isSuccessful) {
                PinToWishListResult.Success
            } else {
                PinToWishListResult.Failure
            }
        } catch (e: IOException) {
            PinToWishListResult.Failure
        }
    }

    override suspend fun createNotification(
        productSlug: String,
        sizeTag: String
    ): PinToWishListResult {
        return try {
            val userSlugResult = userProfileCacheActor.getUserSlug()
            if (userSlugResult !is Result.Success) return PinToWishListResult.Failure
            val userSlug = userSlugResult.value as String

            // sizeTag goes into the sizeId field, which Gson writes as size_tag.
            val requestBody =
                NotificationWishListRequestJson(productSlug = productSlug, sizeId = sizeTag)
            val response = pinToWishListApi.createNotification(userSlug, requestBody)
            if (response.isSuccessful) {
                PinToWishListResult.Success
            } else {
                PinToWishListResult.Failure
            }
        } catch (e: IOException) {
            PinToWishListResult.Failure
        }
    }

    override suspend fun unPin(productSlug: String): PinToWishListResult {
        return try {
            val userSlugResult = userProfileCacheActor.getUserSlug()
            if (userSlugResult !is Result.Success) return PinToWishListResult.Failure
            val userSlug = userSlugResult.value as String
            // No size is sent, so the URL matches deleteNotification's but has no size_tag query.
            val response = pinToWishListApi.deletePin(userSlug, productSlug)
            if (response.isSuccessful) {
                PinToWishListResult.Success
            } else {
                PinToWishListResult.Failure
            }
        } catch (e: IOException) {
            PinToWishListResult.Failure
        }
    }

    override suspend fun pin(productSlug: String): PinToWishListResult {
        return try {
            val userSlugResult = userProfileCacheActor.getUserSlug()
            if (userSlugResult !is Result.Success) return PinToWishListResult.Failure
            val userSlug = userSlugResult.value as String

            // The body carries only product_slug, while createNotification posts to the same URL
            // with size_tag added.
            val requestBody = PinToWishListRequestJson(productSlug = productSlug)
            val response = pinToWishListApi.createPin(userSlug, requestBody)
            if (response.isSuccessful) {
                PinToWishListResult.Success
            } else {
                PinToWishListResult.Failure
            }
        } catch (e: IOException) {
            PinToWishListResult.Failure
        }
    }
}
