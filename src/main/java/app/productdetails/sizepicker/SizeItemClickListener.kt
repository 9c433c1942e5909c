/*
 * Handles a pick in the schema dropdown. It launches the view model's schemaSelected call on the
 * view model's dispatcher within viewModelScope, then logs the click arguments at debug level.
 */
package app.productdetails.sizepicker

import sizepicker.schemaSelected


import app.logging3.Logger2
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment
import kotlinx.coroutines.launch
import app.logging.LogRegistry

internal class SizeItemClickListener(
    private val fragment: ProductDetailsSizePickerBottomSheetFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.viewModel.apply {
            // The cast throws if the adapter item at this position is not a String.
            val autoSelectedSchema = parent.getItemAtPosition(position) as String
            viewModelScope.launch(dispatcher) { schemaSelected(autoSelectedSchema) }
        }
        LogRegistry.Logger.debug(
            "ProductDetailsSizePickerView",
            "parent: $parent, view: $view, position: $position, id: $id",
            false
        )
    }
}
