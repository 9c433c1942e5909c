/*
 * Callback that switches from loading to results by showing the buy options list and hiding the
 * loading panel.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment
import android.view.View

internal class ShowResultsHideLoading(
    private val fragment: AllStoresFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.allStoreBuyOptions.visibility = View.VISIBLE
        fragment.binding.allStoresLoading.root.visibility = View.GONE
    }
}
