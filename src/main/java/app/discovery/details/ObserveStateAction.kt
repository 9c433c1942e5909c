/*
 * Renders each view-model state onto the fragment: the module list, the refresh spinner and the
 * empty layout all follow the latest state.
 */
package app.discovery.details

import androidx.core.view.isVisible
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment
import discovery.DiscoveryDetailsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes states emitted from the view model.
 */
internal suspend fun DiscoveryDetailsFragment.observeState() {
    viewModel.state.collect(stateCollector)
}

private val DiscoveryDetailsFragment.stateCollector
    get() = object : FlowCollector<DiscoveryDetailsState> {

        override suspend fun emit(value: DiscoveryDetailsState) {

            adapter.submitList(value.modules)
            binding.discoveryDetailsSwipeRefresh.isRefreshing = value.isLoading
            binding.emptyDiscoveryDetailsLayout.isVisible = value.emptyScreen

            // Clears the adapter's load-more flag once loading ends; while a load is still
            // running, the flag is left as it was.
            if (!value.isLoading) {
                adapter.isLoadingMore = false
            }
        }
    }
