/*
 * Collects the view model's one-off events in SalesFragment and turns each into UI work: a long
 * snackbar for errors, navigation to add-product, or a smooth scroll of the brand rail.
 */
package sales.feed

import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment
import app.brand.CenterSmoothScroller
import androidx.navigation.ActionOnlyNavDirections
import app.util.findNavController
import app.util.navigateSafely

internal suspend fun SalesFragment.collectEvents() {
    salesViewModel.uiEvents.collect { event ->
        when(event) {
            is SalesEvent.SnackBarError -> {
                Snackbar.make(binding.root, event.error, Snackbar.LENGTH_LONG).show()
            }
            SalesEvent.AddProductClick -> findNavController(this).navigateSafely(
                ActionOnlyNavDirections(R.id.action_landing_to_add_product)
            )
            is SalesEvent.BrandSelected -> {
                // Scrolling is skipped when the recycler has no layout manager yet; otherwise a
                // fresh scroller targets the event's position, so position 3 scrolls to the fourth
                // tile.
                binding.salesBrandsRecycler.layoutManager?.let { layoutManager ->
                    val smoothScroller = CenterSmoothScroller(binding.salesBrandsRecycler.context)
                        .apply { targetPosition = event.position }
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }
    }
}
