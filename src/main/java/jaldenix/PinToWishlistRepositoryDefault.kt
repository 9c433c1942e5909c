/*
 * Pins and unpins wishlist products through the products API for the current user. Each method
 * first fetches the user's slug from the profile cache. It then makes one API call with that slug
 * and maps the response to Blank on success or Absent otherwise. Only IOException is caught, so
 * any other exception from the cache or the API reaches the caller.
 */
package jaldenix

import app.user3.Result
import app.wishlist2.PinToWishlistRequestJson
import java.io.IOException
import products.ProductsApi
import ui.placeholder.Placeholder
import user.profilecache.UserProfileCacheActor

class PinToWishlistRepositoryDefault(
    private val pinToWishListApi: ProductsApi,
    private val userProfileCacheActor: UserProfileCacheActor
) : PinToWishlistRepository {
    override suspend fun pin(productId: String): Placeholder {
        // Network failures are reported as a failed pin
        try {
            // A slug lookup that is not Success returns Absent without any network call.
            val slugResult = userProfileCacheActor.getUserSlug()
            if (slugResult is Result.Success) {
                // The request body wraps only the product id, and the slug goes as a separate
                // argument.
                val response = pinToWishListApi.createProduct(slugResult.value, PinToWishlistRequestJson(productId))
                // Blank means success and Absent covers every failure, so callers cannot tell
                // which step failed.
                return if (response.isSuccessful) {
                    Placeholder.Blank
                } else {
                    Placeholder.Absent
                }
            } else {
                return Placeholder.Absent
            }
        } catch (e: IOException) {
            return Placeholder.Absent
        }
    }

    override suspend fun unpin(productId: String): Placeholder {
        // Network failures are reported as a failed unpin
        try {
            val slugResult = userProfileCacheActor.getUserSlug()
            if (slugResult is Result.Success) {
                // Unpin passes the product id as a plain argument, not in a request body.
                val response = pinToWishListApi.productBySlug(slugResult.value, productId)
                return if (response.isSuccessful) {
                    Placeholder.Blank
                } else {
                    Placeholder.Absent
                }
            } else {
                return Placeholder.Absent
            }
        } catch (e: IOException) {
            return Placeholder.Absent
        }
    }
}
