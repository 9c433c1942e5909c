package categories4

import app.filter2.CategoryChildRespone
import app.filter2.CategoryFilterResponse
import app.category2.CategoryResponse
import app.category2.CategoriesState
import app.filter2.Category
import app.category2.CategoryChild
import app.category2.CategoryFilter
import app.logging.LogRegistry
import categories3.CategoriesApi
import com.google.gson.JsonSyntaxException
import com.dalterel.search.categories.data.mapping.InvalidCategoryType
import java.io.IOException

internal class CategoriesRepositoryDefault(
  private val api: CategoriesApi
) : CategoriesRepository {

  override suspend fun getCategories(): CategoriesState {
    return try {
      val response = api.fetchAllCategories()

      // A non-successful response is reported as Error, not as an empty Success.
      if(response.isSuccessful()) {
        val categories = response.body!!.categories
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
      // Malformed JSON is reported as Error, so a parse failure does not propagate.
      CategoriesState.Error
    }
  }

  /**
   * Maps each top-level category and its children, keeping the response order.
   */
  private fun mapCategoryResponse(categoryResponse: CategoryResponse): Category {
    return Category(
        title = categoryResponse.title,
        value = categoryResponse.value,
        children = categoryResponse.children.map { mapCategoryChildResponse(it) }
    )
  }

  /**
   * Filters with unknown types are removed, so a child's filter list may shrink or end up empty.
   */
  private fun mapCategoryChildResponse(categoryChildRespone: CategoryChildRespone): CategoryChild {
    return CategoryChild(
        title = categoryChildRespone.title,
        value = categoryChildRespone.value,
        preLanteLio = categoryChildRespone.preLanteLio.mapNotNull { mapCategoryFilter(it) }
    )
  }

  private fun mapCategoryFilter(categoryChildResultResponse:
      CategoryFilterResponse): CategoryFilter? {
    // Type strings must match exactly; the response's value becomes the title and preFilter
    // becomes the value.
    return when(categoryChildResultResponse.type) {
      "product_type" -> CategoryFilter.ProductTypeOption(
          title = categoryChildResultResponse.value,
          value = categoryChildResultResponse.preFilter
      )
      "category" -> CategoryFilter.CategoryOption(
          title = categoryChildResultResponse.value,
          value = categoryChildResultResponse.preFilter
      )
      "subcategory" -> CategoryFilter.SubcategoryOption(
          title = categoryChildResultResponse.value,
          value = categoryChildResultResponse.preFilter
      )
      else -> {
        // Unknown filter types are logged and skipped
        LogRegistry.Logger.dispatch("CategoriesResponseMapper", 3, InvalidCategoryType(categoryChildResultResponse.type), null, true)
        null
      }
    }
  }
}
