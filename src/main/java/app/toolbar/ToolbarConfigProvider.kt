package app.toolbar

import home.toolbar.HomeToolbarConfig
import w3.y_2

/**
 * A null result means the destination gets no toolbar config, and callers must handle that.
 */
internal interface ToolbarConfigProvider {
    suspend fun getToolbarConfigForDestination(destination: y_2): HomeToolbarConfig?
}
