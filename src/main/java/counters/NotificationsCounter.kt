package counters

/** The count of the user's unseen notifications, which the bell and the overlay show. */
interface NotificationsCounter {
    fun resetNotificationUnseenCounter()
}
