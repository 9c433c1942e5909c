/*
 * Pull-to-refresh reloads content through the same loadContent call used on first launch.
 */
package app.notifications2

import com.dalterel.notifications.view.NotificationsViewModel

suspend fun onRefresh(viewModel: NotificationsViewModel) {
    viewModel.loadContent()
}
