/*
 * Supplies the tracker stored in the view model's saved state under a fixed key, or null when it
 * is absent.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

internal class TrackerProvider(private val model: AllStoresViewModel) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return model.savedStateHandle.get<Any?>("AllStoresNavigator:KEY_ALL_STORE_TRACKER")
    }
}
