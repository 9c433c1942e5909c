/*
 * Reacts to a size pick by re-selecting the current buy option with that size's raw id. Other
 * selection kinds do nothing, and so does having no selected option.
 */
package app.allstores

import app.productdetails.sizepicker.SizeSelection
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

suspend fun AllStoresViewModel.onSizeSelected(selection: SizeSelection) {
    if (selection is SizeSelection.SelectedSize) {
        val buyOption = _state.value.selectedBuyOption ?: return
        val selectedSizeId = selection.rawSize

        onBuyOptionSelected(
            buyOption,
            selectedSizeId,
        )
    }
}
