/*
 * Requests the next page from the fragment's view model whenever a scroll of the list comes to
 * rest.
 */
package app.discovery.details

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment

internal class DiscoveryScrollListener(private val fragment: DiscoveryDetailsFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        // This fires on every stop, not only when the list is scrolled near its end.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.viewModel.loadNextPage()
        }
    }
}
