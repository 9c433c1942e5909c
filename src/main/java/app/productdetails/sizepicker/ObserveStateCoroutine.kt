/*
 * Suspends while collecting the view model's state flow, rendering each state through a
 * StateCollector bound to this fragment.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment

internal suspend fun ProductDetailsSizePickerBottomSheetFragment.observeState() {
    viewModel.state
        .collect(
            StateCollector(
                fragment = this
            )
        )
}
