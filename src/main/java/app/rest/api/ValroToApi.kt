package app.rest.api

import app.search.landing3.ValroToComponentsRootJson
import x10.a0_2
import z10.f_2

/**
 * Fetches the component tree for the search landing screen.
 */
interface ValroToApi {

    @f_2("/rest_api/components/screens/search_landing/")
    suspend fun fetchValroTo(): a0_2<ValroToComponentsRootJson>

}
