package app.analytics.events

// Analytics events, among them those for the home feed and notifications,
// each with its own fields, text form, equality and hash.
sealed class AnalyticsEvent {
    /**
     * Since the class is sealed, a when used as an expression over AnalyticsEvent must list every
     * subclass, so adding one breaks such whens until they are extended. Objects have no fields
     * and compare by identity.
     */
    object PlainEvent : AnalyticsEvent()

    object SimpleEvent : AnalyticsEvent()

    object BareEvent : AnalyticsEvent()

    object EmptyEvent : AnalyticsEvent()

    /**
     * Every field defaults to null, so HomeScrolledLyst() is valid, and two such instances compare
     * equal.
     */
    data class HomeScrolledLyst(
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String? = null,
        val contentPosition: String? = null,
        val productsCount: String? = null
    ) : AnalyticsEvent()

    /**
     * Unlike HomeScrolledLyst, originFeedType, contentPosition and productsCount are non-null with
     * no defaults here, so callers must supply them.
     */
    data class HomeClickedLyst(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val contentPosition: String,
        val productsCount: String
    ) : AnalyticsEvent()

    /**
     * productId is a Long, while productsCount and contentPosition are strings.
     */
    data class HomeClickedProduct(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val referrerFeedType: String?,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String,
        val nudgeType: String?
    ) : AnalyticsEvent()

    /**
     * Save and unsave share the same fields, so only the type tells them apart. Data class
     * equality never matches across types.
     */
    data class HomeClickedSaveProduct(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String,
        val nudgeType: String?
    ) : AnalyticsEvent()

    data class HomeClickedUnSaveProduct(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String,
        val nudgeType: String?
    ) : AnalyticsEvent()

    data class ViewedBrandBlock(val designerSlug: String? = null) : AnalyticsEvent()

    data class ClickedBrandBlock(
        val lystName: String? = null,
        val designerSlug: String? = null,
        val originFeedType: String? = null,
        val productSlug: String? = null
    ) : AnalyticsEvent()

    data class ClickedShowAllNotifications(val originFeedType: String) : AnalyticsEvent()

    data class NotificationsDismissed(val originFeedType: String) : AnalyticsEvent()

    data class ExpandNotificationsCard(
        val dateExpanded: String?,
        val originFeedType: String
    ) : AnalyticsEvent()

    data class CollapsedNotificationsCard(
        val dateCollapsed: String?,
        val originFeedType: String
    ) : AnalyticsEvent()

    data class ClickedNotificationIcon(val originFeedType: String) : AnalyticsEvent()

    data class ViewedGuidedJourneys(val originFeedType: String? = null) : AnalyticsEvent()

    object ClickedAddPaymentMethod : AnalyticsEvent()

    object ClickedOnboardingBrands : AnalyticsEvent()

    object Blank : AnalyticsEvent()

    object FixedEvent : AnalyticsEvent()
}
