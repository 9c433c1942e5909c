package ugl.feed

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore with the next page number, starting at 2, once a downward scroll nears the end
 * of the list.
 */
class EndlessScrollListener(private val onLoadMore: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    /** The total number of items in the dataset after the last load */
    private var previousTotal: Int = 0

    /**
     * True if we are still waiting for the last set of data to load.
     */
    private var loading = true

    /**
     * The minimum amount of items to have below your current scroll position
     * before loading more.
     */
    private val visibleThreshold = 4

    /**
     * The first visible item's index position
     */
    private var firstVisiblePosition: Int = 0
    private var visibleItemCount = 0
    private var totalItemCount: Int = 0
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // we only want to know if they are scrolling down
        if (dy > 0) {
            with(recyclerView) {
                visibleItemCount = childCount
                (layoutManager ?: return).run {
                    totalItemCount = itemCount
                    when (this) {
                        is StaggeredGridLayoutManager -> {
                            val positions = findFirstVisibleItemPositions(null)
                            // only the first span's position is used
                            firstVisiblePosition = positions[0]
                        }
                        is LinearLayoutManager -> {
                            firstVisiblePosition = findFirstVisibleItemPosition()
                        }
                        is GridLayoutManager -> {
                            firstVisiblePosition = findFirstCompletelyVisibleItemPosition()
                        }
                        else -> {
                            // Other layout managers keep the previous firstVisiblePosition.
                            Log.e(
                                "ScrollListener",
                                "We only support StaggeredGridLayoutManager, LinearLayoutManager and GridLayoutManager"
                            )
                        }
                    }
                }
            }

            // Starts true, so the first request waits until the list holds more than zero items.
            if (loading == true) {
                // if total grew we have loaded more items since the last check thus we can set loading
                // to false
                if (totalItemCount > previousTotal) {
                    // we can now set loading to false
                    loading = false
                    // update the total item count, aka the current
                    previousTotal = totalItemCount
                }

            }

            // E.g. 20 items, 6 children shown, first visible 10: 20 - 6 = 14 <= 10 + 4, so page 2
            // is requested.
            if (!loading && totalItemCount - visibleItemCount <= (firstVisiblePosition + visibleThreshold)) {
                currentPage++
                onLoadMore(currentPage)
                // Stays true until the item count grows past previousTotal.
                loading = true
            }
        }
    }
}
