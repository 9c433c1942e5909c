/*
 * Applies each home screen state emitted by the view model's cookieBannerUiState flow to the
 * activity's views: the notifications overlay container and the toolbar's title, logo, menu items
 * and back navigation. collectFromViewModel suspends for as long as the flow is collected, so it
 * must run inside a coroutine. Each emission is handled by a private collector that writes
 * directly to the activity binding.
 */
package app.home

import android.view.View
import app.analytics.events.AnalyticsEvent
import app.home.prefs.HomeState
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateObserver(private val activity: HomeActivity) {

    suspend fun collectFromViewModel() {
        activity.viewModel.cookieBannerUiState.collect(ScreenStateCollector(activity))
    }

    private class ScreenStateCollector(
        private val activity: HomeActivity
    ) : FlowCollector<HomeState> {

        override suspend fun emit(value: HomeState) {
            val notificationsEnabled = value.isNotificationsOverlayVisible
            // The view event is tracked only when the overlay turns visible: the check reads the
            // container's visibility before it is updated below, so repeated emissions with the
            // overlay already shown record nothing.
            if (notificationsEnabled && activity.binding.notificationsOverlayFragmentContainer.visibility != View.VISIBLE) {
                activity.viewModel.analytics.track(
                    AnalyticsEvent.ViewedNotificationGroup(activity.selectedTabName)
                )
            }
            activity.binding.notificationsOverlayFragmentContainer.visibility =
                if (notificationsEnabled) View.VISIBLE else View.GONE
            activity.binding.toolbar.let { toolbar ->
                val config = value.toolbarConfig
                // A null toolbar config only hides the toolbar; its title, logo and menu items
                // keep whatever was last set.
                if (config != null) {
                    toolbar.visibility = View.VISIBLE
                    toolbar.title = config.title
                    activity.binding.lystLogo.visibility = if (config.showLystLogo) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    toolbar.menu.findItem(R.id.menu_notification).isVisible =
                        config.showNotificationsItem
                    toolbar.menu.findItem(R.id.menu_account).isVisible =
                        config.showSettingsItem
                    // With an extra action config the item is shown using its icon and text
                    // resources; without one it is hidden.
                    config.extraActionConfig.let { extraActionConfig ->
                        if (extraActionConfig != null) {
                            toolbar.menu.findItem(R.id.menu_extra_action).let { menuItem ->
                                menuItem.isVisible = true
                                menuItem.setIcon(extraActionConfig.iconRes)
                                menuItem.setTitle(extraActionConfig.textRes)
                            }
                        } else {
                            toolbar.menu.findItem(R.id.menu_extra_action).isVisible = false
                        }
                    }
                    if (config.showBackNavigationItem) {
                        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
                        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
                    } else {
                        // A null navigation icon removes the back arrow from the toolbar.
                        toolbar.navigationIcon = null
                    }
                } else {
                    toolbar.visibility = View.GONE
                }
            }
        }
    }

}
