/*
 * Switches the localized size list to another schema. It rebuilds the items for that schema,
 * tracks the change, and copies the new sizes and selector into the existing state.
 */
package app.productdetails.sizepicker

import app.analytics.events.AnalyticsEvent
import app.productdetails2.ProductSizeSection
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel
import java.util.Locale

internal class SchemaSelectedCoroutine(
    private val viewModel: ProductDetailsSizePickerViewModel,
    private val selectedSchema: String
) {
    operator fun invoke() {
        // Nothing happens unless the current data is localized, a selector exists and the schema
        // has a size list, and no tracking happens on any of these early returns.
        val state = viewModel.uiState.value.productSizePickerData as? ProductSizeSection.LocalizedSizes ?: return
        val selector = viewModel.uiState.value.schemaSelector ?: return
        val schemaSelector = selector.copy(selectedSchema = selectedSchema)
        val schemaSizes = state.localizedSizes[selectedSchema] ?: return

        // The sentinel id is always used here, so even a schema with a single size starts with no
        // preselection, unlike the initial bind.
        val sizes = ProductDetailsSizePickerViewModel.mapToSizeItems(
            productId = "ID_SIZE_PICKER_SIZE_NOT_SELECTED",
            selectedKey = selectedSchema,
            localizedSizes = schemaSizes
        )
        viewModel.tracker.track(
            AnalyticsEvent.OnSizeSchemaSelected(
                selectedSchema.lowercase(
                    Locale.ROOT
                )
            )
        )
        viewModel.uiState.value = viewModel.uiState.value.copy(
            sizes = sizes,
            schemaSelector = schemaSelector
        )
    }
}
