/*
 * Contract that maps a navigation destination to an optional toolbar config and is resolved in a
 * coroutine.
 */
package app.toolbar

import home.toolbar.HomeToolbarConfig
import androidx.navigation.NavDestination

interface ToolbarConfigProvider {
    suspend fun getToolbarConfigForDestination(destination: NavDestination): HomeToolbarConfig?
}
