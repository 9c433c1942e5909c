/*
 * Retrofit interface for search. autosuggest sends the term, country and gender as query
 * parameters, searchDetails lists recent searches, and both return the raw Response.
 */
package bralafen.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import search.json.RecentSearchJson
import search.json.SearchJson

interface SearchApi {
    @GET("/rest_api/components/screens/autosuggest_screen/")
    suspend fun autosuggest(
        @Query(value = "search_term") searchTerm: String,
        @Query(value = "pre_country") selectedCountry: String,
        @Query(value = "pre_gender") selectedGender: String,
    ): Response<SearchJson>

    @GET(value = "rest_api/search_details/")
    suspend fun searchDetails(): Response<List<RecentSearchJson>>
}
