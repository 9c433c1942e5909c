/*
 * Collects the view model's event flow for the fragment and turns each event into a UI action. An
 * error text becomes a long snackbar on the root view, AddProductClick navigates to the
 * add-product destination, and BrandSelected smooth-scrolls the brand rail to the given position.
 * invoke suspends for as long as the collection runs, and the when handles all three NewInEvent
 * subclasses.
 */
package app.newin.di

import app.brand.CenterSmoothScroller
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.new_in.view.NewInFragment
import app.util.findNavController
import app.util.navigateSafely
import kotlinx.coroutines.flow.FlowCollector

class ObserveEventsLambda(private val fragment: NewInFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.eventFlow.collect(EventCollector(fragment))
    }

    class EventCollector(private val fragment: NewInFragment) : FlowCollector<NewInEvent> {
        override suspend fun emit(value: NewInEvent) {
            when (value) {
                is NewInEvent.SnackBarError -> Snackbar.make(
                    fragment.binding.newInRoot,
                    value.error,
                    Snackbar.LENGTH_LONG
                ).show()
                NewInEvent.AddProductClick -> {
                    findNavController(fragment).navigateSafely(
                        ActionOnlyNavDirections(R.id.action_landing_to_add_product)
                    )
                }
                is NewInEvent.BrandSelected -> {
                    val position = value.position
                    val manager = fragment.binding.newInBrandsRecycler.layoutManager
                    // If the recycler has no layout manager attached, the selection causes no
                    // scroll.
                    if (manager != null) {
                        val smoothScroller =
                            CenterSmoothScroller(fragment.binding.newInBrandsRecycler.context)
                        smoothScroller.setTargetPosition(position)
                        manager.startSmoothScroll(smoothScroller)
                    }
                }
            }
        }
    }
}
