/*
 * Emits an OpenSizePicker effect with the picker data taken from the current UI state and the
 * selected size schema, tagged with the "dont see your size" analytic type.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class DontSeeYourSizeEffect(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun invoke() {
        viewModel.events.emit(
            ProductDetailsEffect.OpenSizePicker(
                productSizePickerData = viewModel.uiState.value.productSizePickerData,
                selectedSizeSchema = viewModel.getSelectedSizeSchemaKey(),
                analyticType = "dont see your size"
            )
        )
    }
}
