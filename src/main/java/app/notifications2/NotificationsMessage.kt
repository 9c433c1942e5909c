package app.notifications2

/** A one-off message of the notifications screen. */
sealed class NotificationsMessage {
    data class ErrorMessage(val error: String) : NotificationsMessage()
}
