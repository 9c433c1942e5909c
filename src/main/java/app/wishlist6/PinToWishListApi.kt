/*
 * Retrofit endpoints that add and remove a product in a user's wish list. Both return the raw
 * Response so callers can check the status.
 */
package app.wishlist6

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PinToWishListApi {

  @POST("rest_api/users/{user_slug}/products/")
  suspend fun pinProduct(@Path("user_slug") userSlug : String,
                         @Body request: PinToWishListRequestJson): Response<Any?>

  /**
   * The product slug goes in the path, and no body is sent.
   */
  @DELETE("rest_api/users/{user_slug}/products/{product_slug}/")
  suspend fun unpinProduct(@Path("user_slug") userSlug : String,
                           @Path("product_slug") productSlug : String): Response<Any?>
}
