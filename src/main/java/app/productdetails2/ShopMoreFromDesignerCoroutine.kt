package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class ShopMoreFromDesignerCoroutine(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun run() {
        // Nothing is emitted or tracked when the shop-more section is absent.
        val designerSection = viewModel.uiStateWrapper.value.productShopMoreUiSection ?: return
        viewModel.eventChannelWrapper.emit(
            ProductDetailsEffect.NavigateToRetailerFeed(
                designerSection.designerSlug,
                designerSection.designerType
            )
        )
        viewModel.analytics.trackShopMoreClicked()
    }
}
