package app.rest.api

import app.search.landing3.ValroToComponentsRootJson
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2

/**
 * Fetches the component tree for the search landing screen.
 */
interface ValroToApi {

    @f_2("/rest_api/components/screens/search_landing/")
    suspend fun fetchValroTo(): a0_2<ValroToComponentsRootJson>

}
