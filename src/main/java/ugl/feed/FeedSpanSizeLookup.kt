/*
 * Sets each grid row's span from its adapter view type: header, related-products header and
 * information banner rows take two spans, and every other row takes one.
 */
package ugl.feed

import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment

class FeedSpanSizeLookup(
    private val fragment: UserGeneratedListFeedFragment,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The view type is a layout id, so this mapping follows the adapter's layout choice.
        val item: Int = fragment.adapter.getItemViewType(position)
        return when (item) {
            R.layout.ugl_feed_details_header -> 2
            R.layout.ugl_feed_details_related_products_header -> 2
            R.layout.ugl_feed_details_information_banner -> 2
            else -> 1
        }
    }

}
