/*
 * Retrofit endpoint that fetches the full category tree in one call.
 */
package categories3

import app.category.CategoriesRootJson
import retrofit2.Response
import retrofit2.http.GET

internal interface CategoriesApi {

  @GET("/rest_api/components/all_categories/")
  suspend fun fetchAllCategories(): Response<CategoriesRootJson>
}
