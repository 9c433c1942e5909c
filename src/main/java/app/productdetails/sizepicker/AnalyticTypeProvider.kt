/*
 * Acts as a no-argument function that returns the analytic type string read from the view model's
 * saved state, or null if it is unset.
 */
package app.productdetails.sizepicker

import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel

internal class AnalyticTypeProvider(private val viewModel: ProductDetailsSizePickerViewModel) : () -> String? {

    override operator fun invoke(): String? =
        viewModel.savedStateHandle.get<String>("PdpSizePickerNavigator:KEY_ANALYTIC_TYPE")
}
