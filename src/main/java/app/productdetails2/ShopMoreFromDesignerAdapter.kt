/*
 * Adapts the brand name click listener: each shop-more-from-designer click launches a coroutine in
 * the view model's scope on its dispatcher, which runs a new ShopMoreFromDesignerCoroutine.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import app.designer.BrandNameClickListener
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class ShopMoreFromDesignerAdapter(private val viewModel: ProductDetailsViewModel) : BrandNameClickListener {
    override fun onClickedShopMoreFromDesigner2() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            ShopMoreFromDesignerCoroutine(viewModel).run()
        }
    }
}
