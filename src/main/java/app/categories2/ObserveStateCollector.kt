/*
 * Applies each emitted categories state to the fragment's swipe-refresh spinner and its tab
 * adapter.
 */
package app.categories2

import com.dalterel.search.categories.view.CategoriesFilterFragment
import categoryfilter.CategoriesState
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(private val fragment: CategoriesFilterFragment) : FlowCollector<CategoriesState> {

    override suspend fun emit(value: CategoriesState) {
        fragment.binding.swipeRefresh.isRefreshing = value.isLoading
        fragment.adapter.apply {
            tabs = value.categories
            // The tab list is replaced as a whole, so the adapter is told to refresh all its
            // items.
            notifyDataSetChanged()
        }
    }
}
