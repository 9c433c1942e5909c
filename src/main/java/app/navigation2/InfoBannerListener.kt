package app.navigation2

import androidx.navigation.NavController

/**
 * Opens the notifications list; the navigation is app.notifications5.NotificationsNavigator.
 */
interface InfoBannerListener {
    fun navigateToNotifications(navController: NavController, originFeedType: String)
}
