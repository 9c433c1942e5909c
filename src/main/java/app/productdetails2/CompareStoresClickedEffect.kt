/*
 * Records the compare-stores click with the tracker, then emits an OpenAllStores effect built from
 * the product id, size schema, saved size id and all-stores tracker.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class CompareStoresClickedEffect(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun invoke() {
        viewModel.tracker.trackCompareStoresClicked()
        val productId = viewModel.getProductDetailId()
        // When no size id is saved under this key, orEmpty passes an empty string on instead of
        // null.
        val selectedSizeId = viewModel.savedStateHandle.get<String>("SELECTED_SIZE_ID_KEY").orEmpty()
        viewModel.events.emit(
            ProductDetailsEffect.OpenAllStores(
                productId = productId,
                sizeSchema = viewModel.getSelectedSizeSchemaKey(),
                selectedSizeId = selectedSizeId,
                allStoreTracker = viewModel.tracker.getAllStoreTracker()
            )
        )
    }
}
