/*
 * Retrofit service with one suspending GET that fetches a numbered page of the lists screen as
 * HomeRootJson.
 */
package quavotix.api

import app.home.json.HomeRootJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ListsScreenApi {
    @GET("/rest_api/components/screens/quavotix_screen/")
    suspend fun fetchListsPage(
        @Query("page") page: Int
    ): Response<HomeRootJson>
}
