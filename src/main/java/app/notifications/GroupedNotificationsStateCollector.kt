/*
 * Mirrors each overlay state onto the fragment's views by giving the adapter the state's items and
 * showing or hiding the grouped-notifications container.
 */
package app.notifications

import android.view.View
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector

class GroupedNotificationsStateCollector(
    val fragment: GroupedNotificationsFragment
) : FlowCollector<GroupedNotificationsViewModel.State> {
    override suspend fun emit(state: GroupedNotificationsViewModel.State) {
        fragment.adapter.submitList(state.items)
        val groupedNotificationsContainer = fragment.getBinding2().groupedNotificationsContainer
        // GONE rather than INVISIBLE, so a hidden container also gives up its layout space.
        val visibility = if (state.isNotificationOverlayVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        groupedNotificationsContainer.visibility = visibility
    }
}
