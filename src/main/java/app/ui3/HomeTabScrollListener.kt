/*
 * Sends the first visible home-tab item and its position to the view model's analytics tracker on
 * each onScrolled callback, so the same item can be reported many times during one scroll.
 */
package app.ui3

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.home_tab.master.view.tools.PreLoadingLinearLayoutManager

internal class HomeTabScrollListener(
    private val layoutManager: PreLoadingLinearLayoutManager,
    private val fragment: HomeTabFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return
        // The getOrNull call returns early when the layout position lies beyond the paging
        // adapter's current list.
        val item = fragment.pagingAdapter.currentList.getOrNull(firstPosition) ?: return
        fragment.viewModel.homeTabAnalyticsTracker.onItemViewed(
            item = item,
            position = firstPosition
        )
    }

}
