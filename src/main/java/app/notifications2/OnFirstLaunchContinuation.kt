/*
 * On first launch, the screen starts loading content through the view model's loadContent.
 */
package app.notifications2

import com.dalterel.notifications.view.NotificationsViewModel

suspend fun onFirstLaunch(viewModel: NotificationsViewModel) {
    viewModel.loadContent()
}
