/*
 * Reports a close-icon tap by emitting a size-picker result of no selection with the dialog
 * dismissal flag set.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class CloseIconClickedCoroutine(
    private val viewModel: ProductDetailsSizePickerViewModel
) {
    suspend operator fun invoke() {
        viewModel.events.emit(
            SizePickerEvent.SetSizePickerResult(SizeSelection.NoSelection.NONE, true)
        )
    }
}
