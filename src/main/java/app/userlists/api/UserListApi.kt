/*
 * Retrofit interface that fetches one page of a user list, addressed by domain, type and id in the
 * path, with the page number as a query parameter.
 */
package app.userlists.api

import app.productjson.DiscoveryDetailsJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserListApi {
    @GET("/rest_api/user/lists/{domain}/{type}/{id}/")
    suspend fun fetchUserLists(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("page") page: Int,
    ): Response<DiscoveryDetailsJson>
}
