/*
 * Handles a tap on a notification in two steps. It first emits an ItemClicked event with the
 * product slug and analytics source and details on the view model's events flow. It then
 * dispatches a ClickedNotification analytics event built from the same UiNotification. The
 * analytics event is sent only after emit returns.
 */
package app.notifications2

import app.analytics.events.AnalyticsEvent
import com.dalterel.notifications.view.NotificationsViewModel

suspend fun onItemClicked(viewModel: NotificationsViewModel, uiNotification: UiNotification) {
    viewModel.eventsFlow.emit(
        PostShippingAddressUseCase.ItemClicked(
            uiNotification.productSlug, uiNotification.analyticsData.source, uiNotification.analyticsData.details
        )
    )

    viewModel.dispatchers.dispatch(
        AnalyticsEvent.ClickedNotification(
            designerSlug = uiNotification.designerSlug,
            onSale = uiNotification.salePriceVisible,
            originFeedType = viewModel.args.feedType,
            referrerFeedType = "Alerts",
            // Falls back to the current price when there is no old price
            price = if (uiNotification.priceOld.isNullOrBlank()) {
                // The check uses isNullOrBlank, so blank strings also fall back. For example,
                // priceOld "£120" with price "£90" sends price "£120" and salePrice "£90". With
                // priceOld "  ", both price and salePrice are "£90".
                uiNotification.price
            } else {
                uiNotification.priceOld
            },
            productCategory = uiNotification.productCategory,
            productId = uiNotification.productId,
            productSlug = uiNotification.productSlug,
            salePrice = uiNotification.price
        )
    )
}
