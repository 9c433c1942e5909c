/*
 * Sends the review-order scrolled analytics event once, the first time the list settles after a
 * scroll. The sent flag lives on the view model's analytics object, not on this listener, so a new
 * listener for the same view model will not send it again.
 */
package app.checkout.review

import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEvent
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment

class RecyclerScrollListener(private val fragment: ReviewOrderDetailsFragment) :
    RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Only the idle state counts, so a drag or fling is registered when it stops rather than when
    // it starts.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val analytics = fragment.viewModel.analytics
      // The scroll event is sent only once
      if (!analytics.isScrollTracked) {
        analytics.isScrollTracked = true
        analytics.eventSink.track(AnalyticsEvent.ReviewOrderScrolled)
      }
    }
  }
}
