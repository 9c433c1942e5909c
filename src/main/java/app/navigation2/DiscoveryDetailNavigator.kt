package app.navigation2

import androidx.navigation.NavController

/**
 * Opens the discovery details screen of a home module; the navigation is
 * app.discovery.DiscoveryDetailsNavigator.
 */
interface DiscoveryDetailNavigator {
    fun navigateToDetails(
        navController: NavController,
        contentPosition: String?,
        domainName: String,
        domainType: String,
        id: String
    )
}
