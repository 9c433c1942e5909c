package app.allstores

import android.view.View
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

internal suspend fun AllStoresFragment.observeState() {
    viewModel.state.collect { state ->
        when(state.loadingState) {
            AllStoresViewModel.LoadingState.Initial ->  {
                // Initial and Loaded both go through showResults.
                AllStoresFragment.showResults(state.progress, this, state.text)
            }
            AllStoresViewModel.LoadingState.Loading -> {
                // Loading shows the loading view, hides the results, then fills text and progress.
                binding.allStoresLoading.root.visibility = View.VISIBLE
                binding.allStoreBuyOptions.visibility = View.GONE
                binding.allStoresLoading.description.text = state.text
                (binding.allStoresLoading.progressBar as LinearProgressIndicator).progress = state.progress
            }
            AllStoresViewModel.LoadingState.Loaded -> {
                AllStoresFragment.showResults(state.progress, this, state.text)
            }
        }
        // The list is submitted on every state, whatever the loading state.
        adapter.submitList(state.items)
    }
}
