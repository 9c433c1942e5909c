/*
 * Fetches all categories through CategoriesApi and turns the JSON tree into a CategoriesState.
 * getCategories makes the call; on a successful response each CategoryJson maps to a
 * CategoryResponse, each of its children maps to a CategoryChildResponse, and each child's
 * pre-filters map to CategoryFilter values. An unsuccessful response or a JSON syntax failure
 * yields Error. The mappers only convert data, except mapCategoryFilter, which also logs filter
 * types it does not recognize.
 */
package categories4

import app.category.CategoryChildJson
import app.category.CategoryJson
import app.category.CategoryPreFilterJson
import app.category2.CategoryResponse
import app.category2.CategoriesState
import app.category2.CategoryChildResponse
import app.category2.CategoryFilter
import app.logging.LogRegistry
import categories3.CategoriesApi
import com.google.gson.JsonSyntaxException
import com.dalterel.search.categories.data.mapping.InvalidCategoryType
import java.io.IOException

internal class CategoriesRepositoryDefault(
  private val api: CategoriesApi
) : CategoriesRepository {

  /**
   * Only IOException and JsonSyntaxException are caught here; any other exception propagates to
   * the caller.
   */
  override suspend fun getCategories(): CategoriesState {
    return try {
      val response = api.fetchAllCategories()

      // A non-success status goes straight to Error without reading the body.
      if(response.isSuccessful()) {
        val categories = response.body()!!.categories
        CategoriesState.Success(
            categories = categories
              .map { mapCategoryResponse(it) }
        )
      } else {
        CategoriesState.Error
      }

    } catch (exception: IOException) {
      CategoriesState.Loading
    } catch (exception: JsonSyntaxException) {
      CategoriesState.Error
    }
  }

  /**
   * Copies title and value unchanged and maps every child; an empty children list gives an empty
   * list.
   */
  private fun mapCategoryResponse(categoryResponse: CategoryJson): CategoryResponse {
    return CategoryResponse(
        title = categoryResponse.title,
        value = categoryResponse.value,
        children = categoryResponse.children.map { mapCategoryChildResponse(it) }
    )
  }

  /**
   * Pre-filters go through mapNotNull, so a child keeps only filters with a recognized type; for
   * example, types category and color yield a single Category filter.
   */
  private fun mapCategoryChildResponse(categoryChildRespone: CategoryChildJson): CategoryChildResponse {
    return CategoryChildResponse(
        title = categoryChildRespone.title,
        value = categoryChildRespone.value,
        preFilters = categoryChildRespone.preFilters.mapNotNull { mapCategoryFilter(it) }
    )
  }

  private fun mapCategoryFilter(categoryChildResultResponse:
      CategoryPreFilterJson): CategoryFilter? {
    // Type strings must match exactly; each filter keeps its value and pre-filter flag.
    return when(categoryChildResultResponse.type) {
      "product_type" -> CategoryFilter.ProductType(
          value = categoryChildResultResponse.value,
          isPreFilter = categoryChildResultResponse.isPreFilter
      )
      "category" -> CategoryFilter.Category(
          value = categoryChildResultResponse.value,
          isPreFilter = categoryChildResultResponse.isPreFilter
      )
      "subcategory" -> CategoryFilter.Subcategory(
          value = categoryChildResultResponse.value,
          isPreFilter = categoryChildResultResponse.isPreFilter
      )
      else -> {
        // Unknown filter types are logged and skipped
        LogRegistry.Logger.dispatch("CategoriesResponseMapper", 3, InvalidCategoryType(categoryChildResultResponse.type), null, true)
        // Returning null lets the calling mapNotNull drop this filter instead of failing the whole
        // response.
        null
      }
    }
  }
}
