/*
 * Models loading categories as loading, success with a results list, or error.
 */
package categories

sealed class CategoriesState {

        object Loading : CategoriesState()

        data class Success(val categoriesResult: List<CategoriesResult>) : CategoriesState()

        object Error : CategoriesState()

}
