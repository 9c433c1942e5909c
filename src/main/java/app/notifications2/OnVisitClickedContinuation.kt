/*
 * Handles the visit button on a notification. It emits a PostShippingAddressResult carrying the
 * item's buyNowUrl on the events flow. After that emit returns, it dispatches a
 * ClickedBuyOptionCta analytics event with the same product fields and the "Alerts" referrer.
 */
package app.notifications2

import app.analytics.events.AnalyticsEvent
import com.dalterel.notifications.view.NotificationsViewModel

suspend fun onVisitClicked(viewModel: NotificationsViewModel, uiNotification: UiNotification) {
    viewModel.eventsFlow.emit(PostShippingAddressUseCase.PostShippingAddressResult(uiNotification.buyNowUrl))

    viewModel.dispatchers.dispatch(
        AnalyticsEvent.ClickedBuyOptionCta(
            designerSlug = uiNotification.designerSlug,
            onSale = uiNotification.salePriceVisible,
            originFeedType = viewModel.args.feedType,
            // Falls back to the current price when there is no old price
            price = if (uiNotification.priceOld.isNullOrBlank()) {
                // Blank or null priceOld sends the current price as both price and salePrice. With
                // priceOld "£200" and price "£150", the event gets price "£200" and salePrice
                // "£150".
                uiNotification.price
            } else {
                uiNotification.priceOld
            },
            productCategory = uiNotification.productCategory,
            productId = uiNotification.productId,
            productSlug = uiNotification.productSlug,
            referrerFeedType = "Alerts",
            salePrice = uiNotification.price
        )
    )
}
