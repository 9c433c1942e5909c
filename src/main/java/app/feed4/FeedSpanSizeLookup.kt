package app.feed4

import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.core_feeds.view.FeedView

class FeedSpanSizeLookup(private val feedView: FeedView) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Assumes the grid has at least two spans; GridLayoutManager rejects span sizes above its
     * count.
     */
    override fun getSpanSize(position: Int): Int {
        val n = feedView.adapter.getItemViewType(position)
        // item view types 1 and 2 take two spans, all others one
        return if (n == 1 || n == 2) 2 else 1
    }
}
