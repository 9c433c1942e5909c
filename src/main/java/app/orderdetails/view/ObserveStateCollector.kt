/*
 * Renders each order-details state from the view model into the fragment's bound views. Each
 * optional field that is present makes its title, value and divider visible and sets the text.
 * Absent fields are left untouched, so those views keep whatever visibility and text they already
 * had. Views are only ever switched to VISIBLE here, never hidden again.
 */
package app.orderdetails.view

import android.view.View.VISIBLE
import coil.load
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector
import orderdetails.OrderDetailsState

class ObserveStateCollector(
    private val fragment: OrderDetailsFragment
) : FlowCollector<OrderDetailsState> {
    override suspend fun emit(value: OrderDetailsState) {
        // A state with null details returns early and leaves the previous rendering in place.
        val details = value.details ?: return
        fragment.binding!!.apply {
            orderNumber.text = details.orderNumber
            details.statusText?.let {
                orderStatus.visibility = VISIBLE
                orderStatus.text = it
                // The colour resource comes from details. The theme is null when the fragment has
                // no context, and getColor accepts that.
                orderStatus.setTextColor(fragment.resources.getColor(details.statusTextColorRes, fragment.context?.theme))
            }
            details.statusDescription?.let {
                orderStatusDescription.visibility = VISIBLE
                orderStatusDescription.text = it
            }
            with(details) {
                shippingAddress?.let {
                    shippingDivider.visibility = VISIBLE
                    shippingAddressDetails.visibility = VISIBLE
                    shippingAddressTitle.visibility = VISIBLE
                    shippingAddressDetails.text = it
                }
                // The comparison is case-sensitive: "1 Main St" and "1 main st" differ, so both
                // sections show. Two nulls count as equal and take the else branch.
                if (!billingAddress.equals(shippingAddress, ignoreCase = false)) {
                    billingAddress?.let {
                        billingDivider.visibility = VISIBLE
                        billingAddressDetails.visibility = VISIBLE
                        billingAddressTitle.visibility = VISIBLE
                        billingAddressDetails.text = it
                    }
                } else {
                    // When the addresses match, the shipping title is changed to cover both, and
                    // the billing views are left as they were.
                    shippingAddressTitle.text = fragment.getString(R.string.order_details_shipping_and_billing_address)
                }
                // Inside with, this@apply selects the binding's subTotal view, while this.subTotal
                // is the details' subtotal string.
                this@apply.subTotal.text = this.subTotal
                promotion?.let {
                    orderDetailsPromotionTitle.visibility = VISIBLE
                    orderDetailsPromotionValue.visibility = VISIBLE
                    orderDetailsPromotionValue.text = it
                }
                lystPromotion?.let {
                    orderDetailsLystPromotionTitle.visibility = VISIBLE
                    orderDetailsLystPromotionValue.visibility = VISIBLE
                    orderDetailsLystPromotionValue.text = it
                }
                shipping?.let {
                    orderDetailsShippingTitle.visibility = VISIBLE
                    orderDetailsShippingValue.visibility = VISIBLE
                    orderDetailsShippingValue.text = it
                }
                tax?.let {
                    orderDetailsDutyTitle.visibility = VISIBLE
                    orderDetailsDutyValue.visibility = VISIBLE
                    orderDetailsDutyValue.text = it
                }
                total?.let {
                    orderDetailsTotalTitle.visibility = VISIBLE
                    orderDetailsTotalValue.visibility = VISIBLE
                    orderDetailsTotalValue.text = it
                }
                // Currently we only display the data of the first item if any.
                if (items.isNotEmpty()) {
                    val item = items[0]
                    itemTitle.visibility = VISIBLE
                    itemSize.visibility = VISIBLE
                    itemDesignerName.visibility = VISIBLE
                    productImage.visibility = VISIBLE
                    imageDivider.visibility = VISIBLE
                    // Coil loads the image into the view asynchronously; this call does not wait
                    // for it.
                    productImage.load(item.image)
                    itemTitle.text = item.title
                    itemSize.text = item.size
                    itemDesignerName.text = item.designerName
                    // With both prices, for example previous 100 and display 80, originalPrice
                    // shows 100 struck through and salePrice shows 80.
                    if (item.previousPrice != null && item.displayPrice != null) {
                        originalPrice.text = item.previousPrice
                        salePrice.text = item.displayPrice
                        originalPrice.visibility = VISIBLE
                        salePrice.visibility = VISIBLE
                        originalPrice.paint.isStrikeThruText = true
                    } else if (item.previousPrice != null) {
                        originalPrice.text = item.previousPrice
                        originalPrice.visibility = VISIBLE
                    } else if (item.displayPrice != null) {
                        originalPrice.text = item.displayPrice
                        originalPrice.visibility = VISIBLE
                    }
                }
            }
        }
    }
}
