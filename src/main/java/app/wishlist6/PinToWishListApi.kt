package app.wishlist6

import retrofit2.Response as a0_2

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s

interface PinToWishListApi {

  /**
   * Both paths are scoped by the user slug. Pin sends the product slug in
   * PinToWishListRequestJson, while unpin puts it in the path.
   */
  @o_2("rest_api/users/{user_slug}/products/")
  suspend fun pinProduct(@s("user_slug") userSlug : String,
                         @a_2 request: PinToWishListRequestJson): a0_2<Any?>

  @b_2("rest_api/users/{user_slug}/products/{product_slug}/")
  suspend fun unpinProduct(@s("user_slug") userSlug : String,
                           @s("product_slug") productSlug : String): a0_2<Any?>
}
