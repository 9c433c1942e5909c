package app.toolbar

import home.toolbar.HomeToolbarConfig
import androidx.navigation.NavDestination as y_2

/**
 * A null result means the destination gets no toolbar config, and callers must handle that.
 */
interface ToolbarConfigProvider {
    suspend fun getToolbarConfigForDestination(destination: y_2): HomeToolbarConfig?
}
