/*
 * Builds the ordered list of sections for the payment success screen and publishes it through the
 * view model's state, then emits a Dismissed event. Sections are added in a fixed order: an
 * optional web view, the what's-next messages, the product details, then shipping and returns. The
 * state is written before the event is emitted, and the tracker work wraps the whole build, with
 * getTrackingId at the start and flush at the end.
 */
package app.checkout2

import app.checkout.CheckoutPaymentUi
import app.checkout.CheckoutPaymentUiResponse
import com.dalterel.checkout.view.payment.CheckoutPaymentViewModel
import com.dalterel.lystapp.R

internal suspend fun CheckoutPaymentViewModel.buildPaymentList(
    paymentArgument: CheckoutPaymentUi,
    cartDataArgument: CheckoutPaymentUiResponse,
) {
    tracker.getTrackingId()

    val itemList = buildList<Section> {
        // Only the first retailer's name feeds the delivery message. With no retailers it is
        // formatted as an empty string below.
        val deliveryMethod = paymentArgument.retailers?.firstOrNull()?.name
        val webViewUrl = paymentArgument.thankYouFrameUrl
        // A null or blank URL skips the web view section, so the list then starts with the
        // what's-next section.
        if (!webViewUrl.isNullOrBlank()) {
            add(Section.WebViewSection(webViewUrl))
        }

        // A missing email is passed as an empty string, so the text never shows "null".
        val confirmationMessage = strings.format(
            R.string.checkout_whats_next_confirmation,
            paymentArgument.customerEmail ?: ""
        )

        val deliveryMessage = strings.format(
            R.string.checkout_whats_next_delivery,
            deliveryMethod ?: ""
        )

        val whatsNextSection = Section.WhatsNextSection(confirmationMessage, deliveryMessage)
        add(whatsNextSection)

        val deliveryQuantityText = strings.getString(R.string.checkout_delivery_quantity)
        // The product fields come from cartItems, which is read here as a single item rather than
        // a list.
        val productDetailsSection = Section.ProductDetailsSection(
            deliveryQuantityText = deliveryQuantityText,
            retailerName = cartDataArgument.retailer.name,
            productName = cartDataArgument.cartItems.designerName,
            productDescription = cartDataArgument.cartItems.title,
            productSize = cartDataArgument.cartItems.size,
            productImageUrl = cartDataArgument.cartItems.image,
            productDisplayPrice = cartDataArgument.cartItems.displayPrice
        )
        add(productDetailsSection)

        // Price, description and delivery method are passed by position, so their order must match
        // the placeholders in the format string.
        val estimatedShippingText = strings.format(
            R.string.estimated_shipping_text,
            cartDataArgument.shippingInfo.price,
            cartDataArgument.shippingInfo.description,
            cartDataArgument.shippingInfo.deliveryMethod
        )

        // Without return details the returns text stays empty
        val shippingReturnText = cartDataArgument.returns?.let { returns ->
            strings.format(
                R.string.free_returns_text,
                returns.method ?: "",
                returns.duration ?: ""
            )
        } ?: ""

        val estimateShippingSection = Section.EstimateShippingSection(estimatedShippingText, shippingReturnText)

        add(estimateShippingSection)
    }

    // copy replaces only paymentListData, so collectors of state receive a new value that holds
    // the whole list.
    mutableState.value = mutableState.value.copy(paymentListData = itemList)

    // The event goes out after the list is in state, so the overlay is only dismissed once the
    // content has been set.
    mutableEvents.emit(CheckoutEvent.Dismissed)
    tracker.flush()
}
