/*
 * Turns a tapped size option into a selected-size result. Both option kinds map to one selection
 * type, and the text field is chosen by kind. The state is updated before the event is emitted, so
 * a later dismissal sees a size as selected and does not also report an empty result.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class ItemSelectedCoroutine(
    private val option: SizeOption,
    private val viewModel: ProductDetailsSizePickerViewModel,
    private val isUserInitiated: Boolean
) {
    suspend operator fun invoke() {
        // Localized options show their localized text, and retailer options show their plain size
        // text.
        val sizeText =
            when (option) {
                is SizeOption.LocalizedSize -> option.localizedSizeText
                is SizeOption.RetailerSize -> option.sizeText
            }
        val selectedSize =
            SizeSelection.SelectedSize(
                selectedSizeId = option.id,
                selectedSizeText = sizeText,
                selectedSchema = option.selectedSchema,
                rawSize = option.rawSize,
                inStock = option.inStock,
                isSizePinned = option.isSizePinned,
                createNotification = isUserInitiated
            )
        viewModel.uiState.value = viewModel.uiState.value.copy(hasSelectedSize = true)
        viewModel.events.emit(
            SizePickerEvent.SetSizePickerResult(
                selectedSize,
                true
            )
        )
    }
}
