/*
 * Holds one notification as the app layer receives it. Only priceOld and productCategory may be
 * null; every other field is always set.
 */
package app.notifications3

data class NotificationItemResult(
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
    val productCategory: String?,
    val productId: String,
    val isCheckOutAvailable: Boolean
)
