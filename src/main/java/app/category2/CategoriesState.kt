/*
 * Models category loading as Loading, Success with the category list, or Error.
 */
package app.category2

sealed class CategoriesState {
    object Loading : CategoriesState()
    data class Success(val categories: List<CategoryResponse>) : CategoriesState()
    object Error : CategoriesState()
}
