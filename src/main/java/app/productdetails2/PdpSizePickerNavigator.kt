package app.productdetails2

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dalterel.lystapp.R

/**
 * Opens the size picker sheet over product details. The sheet reads its arguments, and answers
 * under "PdpSizePickerNavigator:KEY_REQUEST_CODE", by these keys.
 */
class PdpSizePickerNavigator {
    fun showSizePicker(
        navController: NavController,
        productSizePickerData: ProductSizeSection,
        selectedSizePosition: String?,
        shopButtonAnalyticType: String?,
    ) {
        navController.navigate(
            R.id.pdp_size_picker_nav_graph,
            bundleOf(
                "PdpSizePickerNavigator:KEY_SIZE_SCHEMA" to productSizePickerData,
                "PdpSizePickerNavigator:KEY_SIZE_SCHEMA_SELECTED" to selectedSizePosition,
                "PdpSizePickerNavigator:KEY_ANALYTIC_TYPE" to shopButtonAnalyticType,
            )
        )
    }
}
