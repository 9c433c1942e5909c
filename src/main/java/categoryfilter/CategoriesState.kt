/*
 * Screen state holding a loading flag, the loaded categories and the selected index, which the
 * click handler treats as unset when -1.
 */
package categoryfilter

import app.filter2.Category

data class CategoriesState(
    val isLoading: Boolean,
    val categories: List<Category>,
    val selectedPosition: Int
)
