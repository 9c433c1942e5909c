/*
 * Immutable screen snapshot that StateCollector renders: loading flag, list items and whether the
 * empty layout replaces the list.
 */
package app.notifications2

data class NotificationsState(
    val isLoading: Boolean,
    val notifications: List<NotificationsListItem>,
    val showEmptyState: Boolean
)
