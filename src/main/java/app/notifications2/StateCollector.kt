/*
 * Renders each NotificationsState emitted from the view model's uiState into the fragment's views.
 * The empty layout and the list container are toggled, items go to the adapter, and the loading
 * flag drives the refresh spinner.
 */
package app.notifications2

import android.view.View
import com.dalterel.notifications.view.NotificationsFragment
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val fragment: NotificationsFragment
) : FlowCollector<NotificationsState> {

    override suspend fun emit(value: NotificationsState) {
        // These two visibility branches are opposites, so exactly one of the empty layout and the
        // swipe-refresh container is visible.
        fragment.binding.emptyNotificationLayout.root.visibility = if (value.showEmptyState) {
            View.VISIBLE
        } else {
            View.GONE
        }

        fragment.binding.notificationsSwipeRefresh.visibility = if (value.showEmptyState) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The list is submitted even while the empty state is shown.
        fragment.notificationsAdapter.submitList(value.notifications)

        fragment.binding.notificationsSwipeRefresh.isRefreshing = value.isLoading
    }
}
