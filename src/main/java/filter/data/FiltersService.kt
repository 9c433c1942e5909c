/*
 * Retrofit endpoints that post filter requests as maps, returning raw Responses whose status
 * callers check themselves.
 */
package filter.data

import lantelio.AdvancedFiltersJsonApiResponse
import lantelio.FiltersJsonApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FiltersService {
    @POST("rest_api/components/filter_options/")
    suspend fun postFilterOptions(
        @Body filters: Map<String, @JvmSuppressWildcards Any>
    ): Response<AdvancedFiltersJsonApiResponse>

    @POST("rest_api/components/filters/")
    suspend fun postFilters(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<FiltersJsonApiResponse>
}
