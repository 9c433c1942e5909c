/*
 * Callback that makes the buy options list visible and leaves the loading panel as it is.
 */
package app.allstores

import android.view.View
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment

internal class ShowBuyOptions(private val fragment: AllStoresFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.allStoreBuyOptions.visibility = View.VISIBLE
    }
}
