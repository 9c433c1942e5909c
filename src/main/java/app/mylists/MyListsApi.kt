/*
 * Retrofit call that fetches one page of lists by page number and page size, returning the raw
 * Response.
 */
package app.mylists

import app.lists.json.NorsaTroRootJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MyListsApi {
    @GET("/rest_api/components/screens/my_lyst/my_lists/")
    suspend fun fetchMyLists(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<NorsaTroRootJson>
}
