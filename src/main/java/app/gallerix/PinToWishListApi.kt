/*
 * Retrofit endpoints for a user's product list, all under rest_api/users/{user_slug}/products/.
 * Pin and notification calls share paths. Both DELETEs hit the same URL, and deleteNotification
 * only adds a size_tag query. Both POSTs differ only in their body, where a notification also
 * carries a size. Each returns a raw Response, so callers must check isSuccessful themselves.
 */
package app.gallerix

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PinToWishListApi {

    @DELETE("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun deleteNotification(
        @Path("user_slug") userSlug: String,
        @Path("product_slug") productSlug: String,
        @Query("size_tag") sizeTag: String
    ): Response<Any>

    @POST("rest_api/users/{user_slug}/products/")
    suspend fun createNotification(
        @Path("user_slug") userSlug: String,
        @Body body: NotificationWishListRequestJson
    ): Response<Any>

    @DELETE("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun deletePin(
        @Path("user_slug") userSlug: String,
        @Path("product_slug") productSlug: String
    ): Response<Any>

    @POST("rest_api/users/{user_slug}/products/")
    suspend fun createPin(
        @Path("user_slug") userSlug: String,
        @Body body: PinToWishListRequestJson
    ): Response<Any>
}
