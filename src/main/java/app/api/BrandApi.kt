package app.api

import app.brands.json.BrandsJson
import retrofit2.Response as a0_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s
import retrofit2.http.Query as t_2

interface BrandApi {

  /**
   * Both methods call the same path with the same type query; only their names differ.
   */
  @f_2("/rest_api/components/brands/")
  suspend fun getBrandComponentsList(
      @t_2("type") type: String,
  ): a0_2<BrandsJson>

  @f_2("/rest_api/components/brands/")
  suspend fun getBrandComponents(
      @t_2("type") type: String,
  ): a0_2<BrandsJson>

  @e_2
  @p_2("rest_api/users/{brand}/follows/")
  suspend fun followBrand(
      @s("brand") brand: String,
      @c_2("follow") follow: Int
  ): a0_2<Void>
}
