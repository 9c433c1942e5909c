/*
 * Opens the designer's feed from the shop-more section. When that section is missing nothing
 * happens. Otherwise a navigation effect with the designer slug and type is emitted, and the click
 * is tracked only after emit returns.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class ShopMoreFromDesignerCoroutine(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun run() {
        val designerSection = viewModel.uiState.value.productShopMoreUiSection ?: return
        viewModel.events.emit(
            ProductDetailsEffect.NavigateToRetailerFeed(
                designerSection.designerSlug,
                designerSection.designerType
            )
        )
        viewModel.tracker.trackShopMoreClicked()
    }
}
