/*
 * Suspends while collecting the view model's event flow, passing each event to an EventCollector
 * bound to this fragment.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment

internal suspend fun ProductDetailsSizePickerBottomSheetFragment.observeEvent() {
    viewModel.eventsFlow
        .collect(
            EventCollector(
                fragment = this
            )
        )
}
