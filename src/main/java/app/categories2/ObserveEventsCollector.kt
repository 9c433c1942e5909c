/*
 * Turns each event from the categories filter view model into a one-off UI action on the fragment.
 * An error event shows a long snackbar over the fragment's root view. An open-subcategory event
 * navigates to the category feed with the event's title and filters.
 */
package app.categories2

import androidx.navigation.fragment.findNavController
import app.feed6.CategoryFeedContainer
import com.google.android.material.snackbar.Snackbar
import com.dalterel.search.categories.view.CategoriesFilterFragment
import categoryfilter.CategoriesFilterEvent
import kotlinx.coroutines.flow.FlowCollector

class ObserveEventsCollector(private val fragment: CategoriesFilterFragment) : FlowCollector<CategoriesFilterEvent> {

    override suspend fun emit(value: CategoriesFilterEvent) {
        when (value) {
            is CategoriesFilterEvent.SnackBarError -> Snackbar.make(fragment.binding.root, value.message, Snackbar.LENGTH_LONG).show()
            is CategoriesFilterEvent.OpenSubCategory -> CategoryFeedContainer.openCategoryFeed(fragment.categoryFeedNavigator, fragment.findNavController(), value.title, value.filters)
        }
    }
}
