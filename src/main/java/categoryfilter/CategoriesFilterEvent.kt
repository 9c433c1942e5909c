/*
 * One-shot events from the category filter view model: opening a subcategory with its filters, or
 * a snackbar message.
 */
package categoryfilter

import app.filters2.AdvancedFilters

sealed class CategoriesFilterEvent {

    data class OpenSubCategory(
        val title: String,
        val filters: List<AdvancedFilters>
    ) : CategoriesFilterEvent()

    data class SnackBarError(val message: String) : CategoriesFilterEvent()
}
