/*
 * Holds one named group of overlay notifications with its count and expansion state.
 */
package notifications.overlay

data class GroupedNotification(
    val notificationCount: String,
    val notifications: List<UiNotificationOverlayItem>,
    var isExpanded: Boolean,
    val canExpand: Boolean,
    val groupName: String,
)
