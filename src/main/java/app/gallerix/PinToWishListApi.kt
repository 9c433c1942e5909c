package app.gallerix

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s
import retrofit2.http.Query as t_2

interface PinToWishListApi {

    /**
     * Same path as deletePin; only the size_tag argument distinguishes a notification delete.
     */
    @b_2("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun deleteNotification(
        @s("user_slug") userSlug: String,
        @s("product_slug") productSlug: String,
        @t_2("size_tag") sizeTag: String
    ): a0_2<Any>

    /**
     * Same path as createPin; the body type decides what is created.
     */
    @o_2("rest_api/users/{user_slug}/products/")
    suspend fun createNotification(
        @s("user_slug") userSlug: String,
        @a_2 body: NotificationWishListRequestJson
    ): a0_2<Any>

    @b_2("rest_api/users/{user_slug}/products/{product_slug}/")
    suspend fun deletePin(
        @s("user_slug") userSlug: String,
        @s("product_slug") productSlug: String
    ): a0_2<Any>

    @o_2("rest_api/users/{user_slug}/products/")
    suspend fun createPin(
        @s("user_slug") userSlug: String,
        @a_2 body: PinToWishListRequestJson
    ): a0_2<Any>
}
