/*
 * Navigates to the notifications navigation graph. It passes the feed type the user came from as a
 * parcelable argument stored under the key KEY_ARGS.
 */
package app.notifications5

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.navigation2.InfoBannerListener
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize

class NotificationsNavigator : InfoBannerListener {
    override fun navigateToNotifications(navController: NavController, originFeedType: String) {
        // No NavOptions are passed, and the destination must read its arguments back under the
        // same KEY_ARGS key.
        navController.navigate(
            R.id.notifications_nav_graph,
            bundleOf("KEY_ARGS" to NotificationsArgs(originFeedType)),
            null,
        )
    }

    @Parcelize
    data class NotificationsArgs(val originFeedType: String) : Parcelable
}
