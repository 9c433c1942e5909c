/*
 * Retrofit definition that suspends while fetching the search landing screen's component tree as a
 * raw response.
 */
package app.rest.api

import app.search.landing3.ValroToComponentsRootJson
import retrofit2.Response
import retrofit2.http.GET

interface ValroToApi {

    @GET("/rest_api/components/screens/search_landing/")
    suspend fun fetchValroTo(): Response<ValroToComponentsRootJson>

}
