/*
 * Records the first visible item's position and its top pixel offset on each scroll of a
 * LinearLayoutManager list. restoreScrollPosition scrolls back to that saved pair.
 */
package app.feed.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionRestorer : RecyclerView.OnScrollListener() {
    private var tracking = true
    private var firstVisiblePosition = 0
    private var offsetTop = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (tracking) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                firstVisiblePosition = findFirstVisibleItemPosition()

                // With no visible item the call gives −1, which is clamped to position 0.
                if (firstVisiblePosition < 0) {
                    firstVisiblePosition = 0
                }

                // Falls back to offset 0 when that position has no laid-out view holder.
                offsetTop =
                    recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView?.top
                        ?: 0
            }
        }
    }

    fun restoreScrollPosition(recyclerView: RecyclerView) {
        tracking = false
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val offset = offsetTop
            scrollToPositionWithOffset(
                firstVisiblePosition,
                offset
            )
        }
        tracking = true
    }
}
