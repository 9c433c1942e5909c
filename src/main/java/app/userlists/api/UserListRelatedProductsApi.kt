/*
 * Retrofit interface that fetches a page of a user list's related products; the path is
 * UserListApi's with related_products appended, and the raw Response is returned so callers can
 * check its status.
 */
package app.userlists.api

import app.productjson.DiscoveryDetailsRelatedProductsJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserListRelatedProductsApi {

    @GET("/rest_api/user/lists/{domain}/{type}/{id}/related_products/")
    suspend fun fetchRelatedProducts(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("page") page: Int,
    ): Response<DiscoveryDetailsRelatedProductsJson>
}
