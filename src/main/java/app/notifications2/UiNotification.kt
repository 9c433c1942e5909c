/*
 * Display model for one notification. It carries formatted labels and prices plus the slugs, ids
 * and analytics data that the click handlers copy into events. Its priceOld may be null.
 */
package app.notifications2

import notificationsui.AnalyticsData

data class UiNotification(
    val typeLabel: String,
    val productSlug: String,
    val designerSlug: String,
    val productImage: String,
    val price: String,
    val priceOld: String?,
    val title: String,
    val buyNowUrl: String,
    val creationDateLabel: String,
    val seen: Boolean,
    val salePriceVisible: Boolean,
    val productCategory: String?,
    val productId: String,
    val analyticsData: AnalyticsData,
    val isCheckOutAvailable: Boolean
)
