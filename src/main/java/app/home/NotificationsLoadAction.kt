/*
 * A no-argument callable that starts loading notifications for the home activity's tab.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.dalterel.home.view.HomeActivity
import kotlinx.coroutines.launch

internal class NotificationsLoadAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        // The tab name is read before the launch, so the load uses the tab that was selected when
        // invoked.
        val tabName = activity.selectedTabName
        model.viewModelScope.launch(model.dispatcher) {
            model.loadNotifications(tabName)
        }
    }
}
