package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment
import views.gone
import views.visible

internal class ShowResultsHideLoading(
    private val fragment: AllStoresFragment
) : Function0<Unit> {
    /**
     * Shows the buy options and hides the loading view together.
     */
    override fun invoke() {
        fragment.binding.allStoreBuyOptions.visible()
        fragment.binding.allStoresLoading.root.gone()
    }
}
