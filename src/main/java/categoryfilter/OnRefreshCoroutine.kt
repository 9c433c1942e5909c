/*
 * Reloads the categories through the same loader as first launch, without tracking any analytics.
 */
package categoryfilter

import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel

suspend fun CategoriesFilterViewModel.onRefresh() {
    loadCategories()
}
