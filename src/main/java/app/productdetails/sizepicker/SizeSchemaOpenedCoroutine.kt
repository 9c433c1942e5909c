/*
 * Records an analytics event when the size-schema chooser opens, and it changes no state.
 */
package app.productdetails.sizepicker

import app.analytics.events.AnalyticsEvent
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class SizeSchemaOpenedCoroutine(
    private val viewModel: ProductDetailsSizePickerViewModel
) {
    operator fun invoke() {
        viewModel.tracker.track((AnalyticsEvent.SizeSchemaOpened))
    }
}
