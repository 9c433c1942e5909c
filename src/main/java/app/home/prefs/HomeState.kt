/*
 * Home screen state: overlay visibility and the current toolbar configuration, which may be null.
 */
package app.home.prefs

import home.toolbar.HomeToolbarConfig

data class HomeState(
    val isNotificationsOverlayVisible: Boolean,
    val toolbarConfig: HomeToolbarConfig?,
)
