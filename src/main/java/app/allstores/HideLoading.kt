/*
 * Callback that hides the fragment's loading panel by setting its root view to GONE when invoked.
 */
package app.allstores

import android.view.View
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment

internal class HideLoading(private val fragment: AllStoresFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.allStoresLoading.root.visibility = View.GONE
    }
}
