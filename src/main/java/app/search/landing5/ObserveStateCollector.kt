/*
 * Renders each view-model state onto the fragment: the swipe-refresh spinner follows isLoading and
 * the adapter receives the new section list.
 */
package app.search.landing5

import com.dalterel.search.landing.view.ValroToFragment
import kotlinx.coroutines.flow.FlowCollector
import search.landing.interaction.ValroToState

class ObserveStateCollector(
    private val fragment: ValroToFragment
) : FlowCollector<ValroToState> {
    override suspend fun emit(value: ValroToState) {
        fragment.binding.fragmentBrowseSwipeRefresh.isRefreshing = value.isLoading
        fragment.adapter.submitList(value.sections)
    }
}
