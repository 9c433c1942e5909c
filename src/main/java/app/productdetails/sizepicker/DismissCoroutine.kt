/*
 * Handles the picker being dismissed: it reports an empty result only when no size was chosen, and
 * it always records an analytics event.
 */
package app.productdetails.sizepicker

import app.analytics.events.AnalyticsEvent
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class DismissCoroutine(
    private val viewModel: ProductDetailsSizePickerViewModel
) {
    suspend operator fun invoke() {
        // Without a selected size, the owning component is told that nothing was selected.
        if (viewModel.uiState.value.hasSelectedSize.not()) {
            // The flag is false here, unlike the close-icon path, so this result does not ask for
            // the dialog to be dismissed.
            viewModel.events.emit(
                SizePickerEvent.SetSizePickerResult(
                    SizeSelection.NoSelection.NONE,
                    shouldDismissDialog = false
                )
            )
        }
        // This is tracked on every dismissal, whether or not a result was emitted.
        viewModel.tracker.track((AnalyticsEvent.SizePickerDismissed))
    }
}
