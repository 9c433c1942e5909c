/*
 * An immutable record of widget and feed fields. contentId, theme and name may be null.
 */
package feed.model

data class HomeTabAnalyticsDataResult(
    val contentId: String?,
    val widgetType: String,
    val theme: String?,
    val name: String?,
    val isAutomated: Boolean,
    val originFeedType: String,
    val referrerFeedType: String,
    val productsCount: String,
)
