/*
 * Reads the chosen size-schema name from the saved state handle. It returns null when the entry is
 * absent.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class SelectedSchemaKeyGetter(
    private val viewModel: ProductDetailsSizePickerViewModel
) : () -> String? {
    override fun invoke(): String? {
        return viewModel.savedStateHandle.get("PdpSizePickerNavigator:KEY_SIZE_SCHEMA_SELECTED")
    }
}
