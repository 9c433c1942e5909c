/*
 * Suspends while collecting the view model's event flow, passing each event to an
 * ObserveEventsCollector for the fragment.
 */
package app.categories2

import com.dalterel.search.categories.view.CategoriesFilterFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.observeEvents(fragment: CategoriesFilterFragment) {
    fragment.viewModel.eventFlow.collect(ObserveEventsCollector(fragment))
}
