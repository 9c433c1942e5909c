/*
 * Reports a link that failed to open. It logs an OpenLinkException carrying the URL, then emits an
 * action that shows an error dialog built from localized strings.
 */
package app.feed4

import app.logging.LogRegistry
import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.core_feeds.view.OpenLinkException
import com.dalterel.lystapp.R

internal suspend fun FeedViewModel.onOpenLinkError(url: String) {
    LogRegistry.error("FeedViewModel", OpenLinkException(url))

    actions.emit(
        Action.ShowOpenLinkError(
            title = strings.getString(R.string.open_link_failed_title),
            message = strings.getString(R.string.open_link_failed_description),
            positiveButton = strings.getString(R.string.open_link_failed_positive_button)
        )
    )
}
