/*
 * Attaches the load-more and quick-filter scroll listeners to the list, but only when the
 * QUICK_FILTER_SCROLL consent purpose is enabled.
 */
package app.feed4

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.core_feeds.view.FeedView
import fensalor.config.ConsentPurpose

suspend fun FeedView.RecyclerViewScrollCoroutine(recyclerView: RecyclerView) {
    if (fensalorConfiguration.isEnabled(ConsentPurpose.QUICK_FILTER_SCROLL)) {
        recyclerView.addOnScrollListener(loadMoreTrigger)
        recyclerView.addOnScrollListener(quickFilterAnimator)
    }
}
