package animation

import androidx.core.view.isInvisible
import com.dalterel.core_feeds.view.FeedView

/**
 * End action of the quick filter card's slide on scrolling down: once the card has moved off, it is
 * hidden so that it takes no touches over the list.
 */
class EndActionRunnable(val feedView: FeedView, val kind: Int) : Runnable {
    override fun run() {
        feedView.binding.quickFilterCard.isInvisible = true
    }
}
