/*
 * Holds the analytics fields attached to each feed item and gives them value semantics by hand.
 * Equals, hashCode and toString cover all eight properties the way a data class would, so FeedItem
 * equality depends on these values rather than on object identity.
 */
package app.feed5

class HomeTabAnalyticsData(
    val contentId: String?,
    val widgetType: String,
    val theme: String?,
    val name: String?,
    val isAutomated: Boolean,
    val originFeedType: String,
    val referrerFeedType: String,
    val productsCount: String
) {

    /**
     * The hash starts at 0 when contentId is null, and theme and name each add 0 when null. Every
     * non-null field is mixed in with the 31 multiplier, in the same order that equals compares
     * them.
     */
    override fun hashCode(): Int {
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + widgetType.hashCode()
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (isAutomated) 1 else 0)
        result = 31 * result + originFeedType.hashCode()
        result = 31 * result + referrerFeedType.hashCode()
        result = 31 * result + productsCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeTabAnalyticsData(" +
                "contentId=$contentId, " +
                "widgetType=$widgetType, " +
                "theme=$theme, " +
                "name=$name, " +
                "isAutomated=$isAutomated, " +
                "originFeedType=$originFeedType, " +
                "referrerFeedType=$referrerFeedType, " +
                "productsCount=$productsCount)"
    }

    /**
     * Every property is compared, including the string productsCount, so a changed count alone
     * makes otherwise equal feed items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeTabAnalyticsData) return false
        if (contentId != other.contentId) return false
        if (widgetType != other.widgetType) return false
        if (theme != other.theme) return false
        if (name != other.name) return false
        if (isAutomated != other.isAutomated) return false
        if (originFeedType != other.originFeedType) return false
        if (referrerFeedType != other.referrerFeedType) return false
        if (productsCount != other.productsCount) return false

        return true
    }
}
