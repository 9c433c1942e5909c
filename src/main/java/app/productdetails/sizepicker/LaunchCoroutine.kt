/*
 * Starts the picker by tracking that it opened, then fills the UI state on the view model's
 * dispatcher inside viewModelScope. That scope cancels the binding if the view model is cleared.
 */
package app.productdetails.sizepicker

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel
import kotlinx.coroutines.launch

internal class LaunchCoroutine(
    private val viewModel: ProductDetailsSizePickerViewModel
) {
    operator fun invoke() {
        viewModel.tracker.track(
            AnalyticsEvent.OpenedSizePicker(
                viewModel.sizeSelection
            )
        )
        // The schema is read once here, before the coroutine starts, and that value is what gets
        // bound.
        val sizeSchema = viewModel.schemaItems
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            OnBindCoroutine(
                sizeSchema,
                viewModel
            ).invoke()
        }
    }
}
