/*
 * Renders each NorsaTroState from the view model into the fragment. It first hands the item list
 * to the fragment's adapter. It then uses the load state's ordinal to show exactly one of the
 * loading layout, the empty layout or the recycler, and to turn the swipe-refresh spinner on or
 * off.
 */
package app.ui.mylist

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.norsatro.viewmodel.NorsaTroState

internal class StateCollector(
    private val fragment: NorsaTroFragment
) : FlowCollector<NorsaTroState> {
    override suspend fun emit(state: NorsaTroState) {
        // The list is submitted for every state, even states that hide the recycler, so the
        // adapter already holds the latest items by the time the recycler is shown.
        fragment.adapter.submitList(state.items);
        // 0: loading, 1: refreshing, 2: empty, 3: loaded
        when (state.loadedState.ordinal) {
            0 -> {
                fragment.binding.loadingLayout.visibility = View.VISIBLE;
                fragment.binding.emptyLayout.root.visibility = View.GONE;
                fragment.binding.swipeRefresh.isRefreshing = false;
                fragment.binding.fragmentMyListRecycler.visibility = View.GONE;

            }
            // The recycler stays visible while refreshing, so the current items remain on screen
            // under the spinner.
            1 -> {
                fragment.binding.loadingLayout.visibility = View.GONE;
                fragment.binding.emptyLayout.root.visibility = View.GONE;
                fragment.binding.swipeRefresh.isRefreshing = true;
                fragment.binding.fragmentMyListRecycler.visibility = View.VISIBLE;
            }
            2 -> {
                fragment.binding.loadingLayout.visibility = View.GONE;
                fragment.binding.emptyLayout.root.visibility = View.VISIBLE;
                fragment.binding.swipeRefresh.isRefreshing = false;
                fragment.binding.fragmentMyListRecycler.visibility = View.GONE;
            }
            3 -> {
                fragment.binding.loadingLayout.visibility = View.GONE;
                fragment.binding.emptyLayout.root.visibility = View.GONE;
                fragment.binding.swipeRefresh.isRefreshing = false;
                fragment.binding.fragmentMyListRecycler.visibility = View.VISIBLE;
            }
        }
    }
}
