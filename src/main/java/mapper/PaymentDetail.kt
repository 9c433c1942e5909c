/*
 * Maps the three parts of an order outcome (the order, the product and the payment) to the outcome
 * screen's UI models. Fixed texts come from string resources through the resolver, and values from
 * the results are passed on as they are.
 */
package mapper

import app.checkout.outcome.AboutOrderUiModel
import app.checkout.outcome.PaymentInfoUiModel
import app.checkout.outcome.ProductSummaryUiModel
import app.productsummary.AboutOrderResult
import app.productsummary.OrderState
import app.productsummary.PaymentInfoResult
import app.productsummary.PaymentOptionType
import app.productsummary.ProductSummaryResult
import app.util2.StringResolver
import com.dalterel.lystapp.R
import com.stripe.android.model.CardBrand

/** Turns the order outcome's parts into what the outcome screen shows. */
class PaymentDetail(private val strings: StringResolver) {

    /**
     * The screen title is a fixed string, and the order number is formatted into its own resource
     * string; the outcome title and description are copied unchanged.
     */
    fun toAboutOrderUiModel(aboutOrder: AboutOrderResult, orderState: OrderState) = AboutOrderUiModel(
        screenTitle = strings.getString(R.string.order_outcome_screen_title),
        outcomeTitle = aboutOrder.outcomeTitle,
        description = aboutOrder.description,
        orderNumber = strings.getFormattedString(R.string.order_outcome_order_number, aboutOrder.orderNumber),
    )

    fun toProductSummaryUiModel(product: ProductSummaryResult) = ProductSummaryUiModel(
        product.id, product.designerName, product.description, product.size, product.retailerName, product.imageUrl
    )

    /**
     * A card payment gets a label made from its brand name and last four digits, and an icon
     * looked up by that same brand name through CardBrand.fromCode.
     */
    fun toPaymentInfoUiModel(paymentInfo: PaymentInfoResult) = when (val type = paymentInfo.paymentOptionTypeResult) {
        is PaymentOptionType.Card -> PaymentInfoUiModel(
            strings.getFormattedString(R.string.order_outcome_card, type.brandName, type.last4), CardBrand.fromCode(type.brandName).icon
        )
        // Every non-card option is shown with the Google Pay label and mark.
        PaymentOptionType.Other -> PaymentInfoUiModel(
            strings.getString(R.string.native_checkout_payment_method_google_pay), R.drawable.stripe_google_pay_mark
        )
    }
}
