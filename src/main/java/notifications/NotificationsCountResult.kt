package notifications

/**
 * Only Success carries a count; callers leave their state as it is on Error.
 */
sealed class NotificationsCountResult {
    data class Success(val notificationsCount: Int) : NotificationsCountResult()
    object Error : NotificationsCountResult()
}
