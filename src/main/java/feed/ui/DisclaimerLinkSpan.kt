/*
 * Makes a span of text act as a link that, when tapped, starts a DisclaimerLinkCoroutine for its
 * URL on the hosting view model's scope and dispatcher instead of opening the URL directly.
 */
package feed.ui

import android.text.style.URLSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import com.dalterel.core_feeds.view.FeedView
import app.feed4.DisclaimerLinkCoroutine
import kotlinx.coroutines.launch

class DisclaimerLinkSpan(
    val url: String,
    val holder: ProductFeedAdapter.DisclaimerViewHolder
):  URLSpan(url) {
    override fun onClick(widget: View) {
        // the listener carries the hosting FeedView, whose view model handles the link
        val feedView = holder.disclaimerInfoBannerLinkClickListener.owner as FeedView
        val viewModel = feedView.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            DisclaimerLinkCoroutine(viewModel, url).execute()
        }
    }
}
