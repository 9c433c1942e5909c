package mappers

import app.notifications4.NotificationsOverlayItemJson
import notifications.overlay2.NotificationsOverlayItemResponse

/** The pop-ups API's alert, field for field, as the overlay repository hands it on. */
fun NotificationsOverlayItemJson.toDomain() = NotificationsOverlayItemResponse(
    type = type,
    createdDate = createdDate,
    productId = productId,
    slug = slug,
    price = price,
    priceOld = priceOld,
    productImage = productImage,
    title = title,
)
