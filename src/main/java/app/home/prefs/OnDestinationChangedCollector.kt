package app.home.prefs

import androidx.navigation.NavDestination
import com.dalterel.home.view.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.update

class OnDestinationChangedCollector(
    private val viewModel: HomeViewModel,
    private val destination: NavDestination
) {
    public suspend fun invoke() {
        // The first home tab name found in the route. A null result means the user is off the home
        // tabs.
        // A destination without a route counts as off the home tabs.
        val route = destination.route.orEmpty()
        val homeTab = listOf("home_tab_fragment", "landingfrag", "mylystfrag")
            .firstOrNull { route.contains(it) }
        val isOffHomeTabs = homeTab.isNullOrEmpty()
        viewModel.isOffHomeTabs = isOffHomeTabs
        viewModel.updateCookieBannerVisibility()
        // On a home tab, the bell highlight is reset only when notifications were stored as
        // cleared.
        if (!isOffHomeTabs && viewModel.notificationsCleared) {
            viewModel.resetNotificationBellHighlight()
        }
        // These destinations and a repeated route leave the toolbar as it is
        if (route.contains("/ugl_nav_fragment") || route.contains("ugl_delete_list_fragment")
            || route.contains("filter_sort_nav") || route.contains("category_filter_fragment")
            || route.contains("brand_filters_fragment") || route.contains("color_filters_fragment")
            || route.contains("price_filters_fragment") || route.contains("size_filters_fragment")
            || route.contains("category_v1_filter_fragment") || route.contains("color_filters_v1_fragment")
            || route.contains("size_filters_v1_fragment") || route.contains("size_filters_v2_fragment")
            || route == viewModel.lastDestinationRoute
        ) {
            return
        }
        // Set only after the checks above, so a filter screen or a repeat never becomes the last
        // route.
        viewModel.lastDestinationRoute = route
        val toolbarConfig = viewModel.toolbarConfigProvider.getToolbarConfigForDestination(destination)
        // copy() keeps the notifications overlay flag.
        viewModel.mutableState.update { it.copy(toolbarConfig = toolbarConfig) }
    }
}
