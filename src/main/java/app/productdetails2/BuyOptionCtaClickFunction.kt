/*
 * Adapts the view model to a one-argument callable: each call launches onBuyOptionCtaClicked for
 * the given option in viewModelScope on the model's dispatcher and returns without waiting.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class BuyOptionCtaClickFunction(private val model: ProductDetailsViewModel) :
    (BuyOptionUi) -> Unit {
    public override fun invoke(buyOption: BuyOptionUi) {
        model.viewModelScope.launch(model.dispatcher) { model.onBuyOptionCtaClicked(buyOption) }
    }
}
