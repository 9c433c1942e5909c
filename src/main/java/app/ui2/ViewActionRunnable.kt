package app.ui2

import androidx.core.view.isInvisible
import com.dalterel.core_feeds.view.FeedView

/**
 * End action of the quick filter card's slide back on scrolling up: the card shows again.
 */
class ViewActionRunnable(val feedView: FeedView, val kind: Int) : Runnable {
    override fun run() {
        feedView.binding.quickFilterCard.isInvisible = false
    }
}
