/*
 * Carries the display fields of one product notification in the overlay, with date and prices as
 * strings and an optional old price.
 */
package notifications.overlay

data class UiNotificationOverlayItem(
    val type: String,
    val createdDate: String,
    val productId: String,
    val slug: String,
    val price: String,
    val priceOld: String?,
    val productImage: String,
    val title: String,
    val salePriceVisible: Boolean,
    val originFeedType: String = "For You",
    val referrerFeedType: String = "alerts carousel"

)
