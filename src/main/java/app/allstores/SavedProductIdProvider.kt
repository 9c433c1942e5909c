/*
 * Supplies the product id from saved state and throws NullPointerException if no String is stored
 * under the key.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

class SavedProductIdProvider(private val model: AllStoresViewModel) : (() -> String) {
    override fun invoke(): String = model.savedStateHandle.get<String>("AllStoresNavigator:KEY_PRODUCT_ID")!!
}
