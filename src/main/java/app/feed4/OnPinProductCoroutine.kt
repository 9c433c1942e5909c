/*
 * Toggles a product's saved state with an optimistic update. The feed shows the flipped pin at
 * once, the wish-list use case is asked to apply it, and its result decides whether analytics, a
 * toast, or a revert to the original product follows.
 */
package app.feed4

import app.analytics.events.AnalyticsEvent
import app.feeds.PinToWishListUseCase.PinResult
import app.navigation.Action
import app.navigation.FeedItem
import app.util.AppHelpers
import app.util.getFeedTypeLabel
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R

suspend fun FeedViewModel.onPinProduct(product: FeedItem.FeedProduct) {
    val newIsPinned = !product.isPinned
    // Copies every field unchanged except the pin flag, which takes newIsPinned.
    val toggled = FeedItem.FeedProduct(
        product.id,
        product.linkId,
        product.designerSlug,
        product.designerName,
        product.slug,
        product.title,
        product.image,
        product.price,
        product.priceInfoApi,
        product.onSale,
        product.salePrice,
        product.salePriceInfoApi,
        product.discount,
        newIsPinned,
        product.inStock,
        product.isIcon,
        product.freeShipping,
        product.category,
        product.subcategory,
        product.retailerSlug,
        product.widgetType,
        product.uiPriceInfo,
        product.nudgeType,
    )

    // Updated before the suspending pin call, so the card flips without waiting for it.
    updateProduct(toggled)

    // Passes the toggled state, so an item that was unpinned gets pinned, and vice versa.
    val result = pinToWishListUseCase.pin(shouldPin = newIsPinned, id = product.slug)

    // If the result is neither Pinned nor Unpinned, the toggled product stays shown and no event
    // is sent.
    if (result == PinResult.Pinned) {
        val feedLabel = AppHelpers.getFeedTypeLabel(searchTarget())
        val feedId = feedTracker.getFeedId()
        // Example: a card with isPinned false becomes pinned, so a Pinned result sends
        // ClickedSaveProduct through dispatchSelection. A pinned card being unpinned sends
        // ClickedUnsaveProduct through sendEvent instead.
        if (toggled.isPinned) {
            feedTracker.dispatchSelection(
                AnalyticsEvent.ClickedSaveProduct(
                    currencyCode = toggled.priceInfoApi.currencyCode,
                    onSale = toggled.onSale,
                    productId = toggled.id,
                    productSlug = toggled.slug,
                    price = toggled.priceInfoApi.amount,
                    salePrice = toggled.salePriceInfoApi.amount,
                    location = "product card",
                    originFeedType = feedLabel,
                    referrerFeedType = feedId,
                    nudgeType = toggled.nudgeType?.name
                )
            )
        } else {
            feedTracker.sendEvent(
                AnalyticsEvent.ClickedUnsaveProduct(
                    currencyCode = toggled.priceInfoApi.currencyCode,
                    onSale = toggled.onSale,
                    productId = toggled.id,
                    productSlug = toggled.slug,
                    price = toggled.priceInfoApi.amount,
                    salePrice = toggled.salePriceInfoApi.amount,
                    location = "product card",
                    originFeedType = feedLabel,
                    referrerFeedType = feedId,
                    nudgeType = toggled.nudgeType?.name
                )
            )
        }

        // Only a save shows the wish-list toast, which carries an action label and the product's
        // id, image and slug.
        if (toggled.isPinned) {
            actions.emit(
                Action.ShowUglToast(
                    title = strings.getString(R.string.ugl_toast_title),
                    actionLabel = strings.getString(R.string.ugl_toast_action_message),
                    productId = toggled.id,
                    image = toggled.image,
                    slug = toggled.slug
                )
            )
        }
    } else if (result == PinResult.Unpinned) {
        // Puts back the product as it was passed in, undoing the optimistic flip made before the
        // call.
        updateProduct(product)
    }
}
