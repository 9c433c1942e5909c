/*
 * Suspends while collecting the view model's UI state flow, applying each state through an
 * ObserveStateCollector.
 */
package app.categories2

import com.dalterel.search.categories.view.CategoriesFilterFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.observeState(fragment: CategoriesFilterFragment) {
    fragment.viewModel.uiStateFlow.collect(ObserveStateCollector(fragment))
}
