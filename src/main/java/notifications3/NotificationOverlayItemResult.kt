/*
 * One notification item; priceOld is the only nullable field, and all values are strings.
 */
package notifications3

data class NotificationOverlayItemResult(
    val type: String,
    val createdDate: String,
    val productId: String,
    val slug: String,
    val price: String,
    val priceOld: String?,
    val productImage: String,
    val title: String
)
