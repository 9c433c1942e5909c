/*
 * Supplies the selected size schema from saved state, returning null when nothing is stored under
 * the key.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

class SavedSelectedSizeSchemaProvider(
    private val model: AllStoresViewModel
) : (() -> String?) {
    override fun invoke(): String? = model.savedStateHandle.get<String>("AllStoresNavigator:KEY_SELECTED_SIZE_SCHEMA")
}
