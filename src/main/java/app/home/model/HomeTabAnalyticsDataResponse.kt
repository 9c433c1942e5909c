/*
 * Carries analytics fields for a home tab widget; only contentId, theme and name may be null.
 */
package app.home.model

data class HomeTabAnalyticsDataResponse(
    val contentId: String?,
    val widgetType: String,
    val theme: String?,
    val name: String?,
    val isAutomated: Boolean,
    val originFeedType: String,
    val referrerFeedType: String,
    val productsCount: String
)
