/*
 * One notification as handed to callers; only the old price and the product category may be null.
 */
package notifications5

data class NotificationItemResponse(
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
