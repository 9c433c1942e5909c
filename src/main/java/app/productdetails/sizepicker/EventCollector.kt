/*
 * Handles one-shot size picker events. A result event optionally dismisses the sheet. It then
 * posts the chosen size as a fragment result on the activity's fragment manager, under a fixed
 * request key.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val fragment: ProductDetailsSizePickerBottomSheetFragment) : FlowCollector<SizePickerEvent> {

    override suspend fun emit(value: SizePickerEvent) {
        when (value) {
            is SizePickerEvent.SetSizePickerResult -> {
                if (value.shouldDismissDialog) fragment.dismiss()
                val resultData = value.sizePickerResult
                // The result goes to listeners registered for this request key on the activity's
                // fragment manager.
                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    "PdpSizePickerNavigator:KEY_REQUEST_CODE",
                    bundleOf("PdpSizePickerNavigator:KEY_SIZE_SELECTED" to resultData)
                )
            }
        }
    }
}
