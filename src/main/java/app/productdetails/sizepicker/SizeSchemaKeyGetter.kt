/*
 * Reads the size section from the saved state handle. Because of the non-null assertion, it throws
 * NullPointerException if the entry is absent.
 */
package app.productdetails.sizepicker

import app.productdetails2.ProductSizeSection
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class SizeSchemaKeyGetter(
    private val viewModel: ProductDetailsSizePickerViewModel
) : () -> ProductSizeSection {
    override fun invoke(): ProductSizeSection {
        return viewModel.savedStateHandle.get<ProductSizeSection>("PdpSizePickerNavigator:KEY_SIZE_SCHEMA")!!
    }
}
