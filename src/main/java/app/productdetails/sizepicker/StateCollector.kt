/*
 * Renders each emitted picker state into the fragment. It submits the size list to the adapter.
 * When a schema selector exists, it refills the schema dropdown and sets its shown text. The
 * schema menu container is visible only in that case.
 */
package app.productdetails.sizepicker

import androidx.core.view.isVisible
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val fragment: ProductDetailsSizePickerBottomSheetFragment) : FlowCollector<SizePickerState> {

    override suspend fun emit(value: SizePickerState) {
        value.apply {
            fragment.sizeAdapter.submitList(sizes)
            schemaSelector?.let { (schemas, selectedSchema) ->
                fragment.schemaAdapter.apply {
                    clear()
                    addAll(schemas)
                }
                // Passing false for filter keeps this setText from filtering the dropdown's
                // suggestions.
                fragment.binding.sizePickerSchemaMenu.setText(selectedSchema, false)
            }
            fragment.binding.sizePickerSchemaMenuContainer.isVisible = value.schemaSelector != null
        }
    }
}
