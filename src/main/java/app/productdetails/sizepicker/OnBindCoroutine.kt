/*
 * Builds the initial picker state from a size section. Localized sections get per-schema size
 * items and a schema selector. Retailer sections get a flat list with no selector. A single
 * available size is preselected in both branches.
 */
package app.productdetails.sizepicker

import app.productdetails2.ProductSizeSection
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class OnBindCoroutine(
    private val sizeSchema: ProductSizeSection,
    private val viewModel: ProductDetailsSizePickerViewModel
) {
    suspend operator fun invoke() {
        when (sizeSchema) {
            is ProductSizeSection.LocalizedSizes -> {
                // A schema already on the view model wins, and the section's user default is used
                // only when that is null.
                val selectedSchema = viewModel.localizedItems ?: sizeSchema.userDefaultSchema
                val schemaSizes = sizeSchema.localizedSizes[selectedSchema]

                // If the chosen schema has no sizes, the state is left unchanged.
                if (schemaSizes.isNullOrEmpty()) return

                // With exactly one size, its id is preselected. With three sizes, for example, the
                // not-selected sentinel id is passed, so nothing is preselected.
                val defaultSelection = if (schemaSizes.size == 1) {
                    schemaSizes.first().id
                } else {
                    "ID_SIZE_PICKER_SIZE_NOT_SELECTED"
                }

                val sizes = ProductDetailsSizePickerViewModel.mapToSizeItems(
                    productId = defaultSelection,
                    selectedKey = selectedSchema,
                    localizedSizes = schemaSizes
                )
                // The selector lists every schema key in the section and marks the one in use.
                val schemaSelector =
                    SchemaSelector(sizeSchema.localizedSizes.keys.toList(), selectedSchema)

                viewModel.uiState.value =
                    SizePickerState(
                        sizeSchema,
                        sizes,
                        schemaSelector,
                        false
                    )
            }
            is ProductSizeSection.RetailerSizes -> {
                // As with localized sizes, the text of the only retailer size is passed for
                // preselection, and null is passed when there are several.
                val sizeText =
                    if (sizeSchema.retailerSizes.size == 1) {
                        sizeSchema.retailerSizes.first().text
                    } else {
                        null
                    }
                viewModel.uiState.value =
                    SizePickerState(
                        sizeSchema,
                        ProductDetailsSizePickerViewModel.mapToLocalizedItems(sizeSchema, sizeText),
                        null,
                        false
                    )
            }
        }
    }
}
