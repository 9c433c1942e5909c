/*
 * On a long press, tells the feed tracker of a dismiss, then emits a save sheet with the product's
 * id and image.
 */
package app.feed4

import app.navigation.Action
import app.navigation.FeedItem
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.onPinLongClick(product: FeedItem.FeedProduct) {
    feedTracker.onDismiss()
    actions.emit(
        Action.ShowSaveUglSheet(
            productId = product.id,
            image = product.image
        )
    )
}
