/*
 * Retrofit interface for brand endpoints. Two suspend GETs issue the same request to fetch brand
 * components for a type query into BrandsJson. A form-encoded PUT sets whether the user follows a
 * brand.
 */
package app.api

import app.brands.json.BrandsJson
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandApi {

  @GET("/rest_api/components/brands/")
  suspend fun getBrandComponentsList(
      @Query("type") type: String,
  ): Response<BrandsJson>

  @GET("/rest_api/components/brands/")
  suspend fun getBrandComponents(
      @Query("type") type: String,
  ): Response<BrandsJson>

  /**
   * Unlike the GETs, this path has no leading slash, so Retrofit resolves it against the base
   * URL's path instead of the host root.
   */
  @FormUrlEncoded
  @PUT("rest_api/users/{brand}/follows/")
  suspend fun followBrand(
      @Path("brand") brand: String,
      @Field("follow") follow: Int
  ): Response<Void>
}
