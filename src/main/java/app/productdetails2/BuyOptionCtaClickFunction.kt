package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

/**
 * Forwards each click directly; no coroutine is launched here.
 */
class BuyOptionCtaClickFunction(private val model: ProductDetailsViewModel) :
    (BuyOptionUi) -> Unit {
    public override fun invoke(buyOption: BuyOptionUi) {
        model.onBuyOptionCtaClicked(buyOption)
    }
}
