/*
 * Carries the picker result, plus whether the dialog should close.
 */
package app.productdetails.sizepicker

sealed class SizePickerEvent {
    data class SetSizePickerResult(
        val sizePickerResult: SizeSelection,
        val shouldDismissDialog: Boolean
    ) : SizePickerEvent()
}
