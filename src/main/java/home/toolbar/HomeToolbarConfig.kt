/*
 * Describes home toolbar contents: an optional title, flags for a logo and for notification,
 * settings and back items, and an optional extra action.
 */
package home.toolbar

data class HomeToolbarConfig(
    val title: String?,
    val showLystLogo: Boolean,
    val showNotificationsItem: Boolean,
    val showSettingsItem: Boolean,
    val extraActionConfig: HomeToolbarExtraActionConfig?,
    val showBackNavigationItem: Boolean
)
