/*
 * Renders each state the view model emits. The loading state decides how the loading panel and buy
 * options are shown, and the buy option list is refreshed on every emission.
 */
package app.allstores

import android.view.View
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

internal suspend fun AllStoresFragment.observeState() {
    viewModel.state.collect { state ->
        when(state.loadingState) {
            AllStoresViewModel.LoadingState.Initial ->  {
                scheduleActions(state.progress, state.loadingLabel)
            }
            // While loading, the panel, label and progress are set directly and the options list
            // stays hidden.
            AllStoresViewModel.LoadingState.Loading -> {
                binding.allStoresLoading.root.visibility = View.VISIBLE
                binding.allStoreBuyOptions.visibility = View.GONE
                binding.allStoresLoading.description.text = state.loadingLabel
                (binding.allStoresLoading.progressBar as LinearProgressIndicator).progress = state.progress
            }
            AllStoresViewModel.LoadingState.Loaded -> {
                scheduleActions(state.progress, state.loadingLabel)
            }
        }
        // Runs whatever the loading state is, so the adapter holds the latest list even while the
        // list view is hidden.
        adapter.submitList(state.buyOptions)
    }
}
