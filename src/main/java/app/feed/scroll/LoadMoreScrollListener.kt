/*
 * Triggers onLoadMore as a downward scroll nears the end of a RecyclerView, using a loading latch
 * so that one request goes out per growth of the item count. Each downward onScrolled reads the
 * attached child count, the item count and the first visible position. It then clears the latch
 * once the item count exceeds the count seen at the last clear, and fires when within four items
 * of the end. reset restores the starting state for a new list.
 */
package app.feed.scroll

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreScrollListener(private val onLoadMore: () -> Unit) : RecyclerView.OnScrollListener() {
    private var previousTotal: Int = 0
    private var loading: Boolean = true
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            visibleItemCount = recyclerView.childCount
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager == null) {
                return
            }
            totalItemCount = layoutManager.itemCount

            if (layoutManager is StaggeredGridLayoutManager) {
                firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)[0]
            } else if (layoutManager is LinearLayoutManager) {
                val llmPosition = layoutManager.findFirstVisibleItemPosition()
                firstVisibleItem = llmPosition
            } else if (layoutManager is GridLayoutManager) {
                val glmPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                firstVisibleItem = glmPosition
            } else {
                Log.e(
                    "ScrollListener",
                    "We only support StaggeredGridLayoutManager, LinearLayoutManager and GridLayoutManager"
                )
            }

            // The latch clears only when the adapter has grown past previousTotal, so a load that
            // adds no items keeps it set until reset.
            if (loading && totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }

            // Request more items once the end of the list is within 4 items
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + 4) {
                // With 20 items, 8 attached children and first visible 9, 20 − 8 = 12 ≤ 9 + 4, so
                // the load fires.
                onLoadMore()
                loading = true
            }
        }
    }

    fun reset() {
        previousTotal = 0
        loading = true
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
    }
}
