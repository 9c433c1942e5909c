/*
 * Declares the no-argument hook that SizePickerBottomSheetBase calls on first attach.
 */
package app.productdetails.sizepicker;

public interface SizePickerInjector {
    void init();
}
