/*
 * Starts the first load by recording a details-viewed analytics event, then loading the feed.
 */
package ugl.feed

import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

suspend fun UserGeneratedListFeedViewModel.loadFirstPage() {
    fallbackDispatcher.track(
        event = AnalyticsEvent.UglUserGeneratedListDetailsViewed(),
    )
    loadFeed()
}
