/*
 * Opens the size picker after a size selection click by emitting OpenSizePicker with the current
 * picker data and selected schema; the analytic type is null, unlike the "dont see your size"
 * path.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class SizeSelectionClickedEffect(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun invoke() {
        viewModel.events.emit(
            ProductDetailsEffect.OpenSizePicker(
                productSizePickerData = viewModel.uiState.value.productSizePickerData,
                selectedSizeSchema = viewModel.getSelectedSizeSchemaKey(),
                analyticType = null
            )
        )
    }
}
