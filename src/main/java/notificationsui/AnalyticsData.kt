package notificationsui

/** Where a notification was opened from: the feed type the notifications screen was opened on. */
data class AnalyticsData(val source: String)
