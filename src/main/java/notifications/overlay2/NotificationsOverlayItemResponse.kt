/*
 * Holds one notification overlay entry, with every field as a string; only priceOld may be null.
 */
package notifications.overlay2

data class NotificationsOverlayItemResponse(
    val type: String,
    val createdDate: String,
    val productId: String,
    val slug: String,
    val price: String,
    val priceOld: String?,
    val productImage: String,
    val title: String,
)
