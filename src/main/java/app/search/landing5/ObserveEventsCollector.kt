/*
 * Turns each one-off event from the fragment's view model into a UI action on that fragment:
 * either a long snackbar or navigation through the fragment's NavController.
 * ObserveEventsContinuation creates the collector and passes it to the events flow's collect, so
 * emit runs once per event, in arrival order. Three cases use AppHelpers.navigateSafely with
 * action-only directions, one navigates directly to a graph id, and the category, brand and
 * all-brands cases hand the NavController to their own helpers.
 */
package app.search.landing5

import androidx.fragment.app.g1_2
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.search.landing.view.ValroToFragment
import app.navigation.AddressMapper
import app.feed6.CategoryFeedContainer
import app.util.AppHelpers
import kotlinx.coroutines.flow.FlowCollector
import search.landing.interaction.ValroToEvent

class ObserveEventsCollector(
    private val fragment: ValroToFragment
) : FlowCollector<ValroToEvent> {

    override suspend fun emit(value: ValroToEvent) {
        when (value) {
            is ValroToEvent.ShowSnackBar -> {
                // Shown on the binding's root view with the message carried by the event.
                Snackbar.make(
                    fragment.binding.root,
                    value.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            is ValroToEvent.OpenCategoryDetails -> {
                CategoryFeedContainer.openCategoryFeed(
                    fragment.categoryFeedNavigator,
                    AppHelpers.findNavController(fragment),
                    value.title,
                    value.filters
                )
            }
            // Navigates straight to the categories graph by id, with no arguments or options and
            // without the navigateSafely wrapper.
            ValroToEvent.OpenSearchHistory -> {
                AppHelpers.findNavController(fragment).navigate(R.id.categories_nav_graph, null, null)
            }
            is ValroToEvent.OpenAllBrands -> {
                // The event's openAllBrandsTab flag is passed on together with the NavController.
                AddressMapper.openAllBrands(
                    AppHelpers.findNavController(fragment),
                    value.openAllBrandsTab
                )
            }
            // This case follows the action_landing_to_sales action.
            ValroToEvent.ClearSearchHistory -> {
                AppHelpers.navigateSafely(
                    AppHelpers.findNavController(fragment),
                    ActionOnlyNavDirections(R.id.action_landing_to_sales)
                )
            }
            // This case follows the action_landing_to_new_in action.
            ValroToEvent.NavigateBack -> {
                AppHelpers.navigateSafely(
                    AppHelpers.findNavController(fragment),
                    ActionOnlyNavDirections(R.id.action_landing_to_new_in)
                )
            }
            is ValroToEvent.OpenBrand -> {
                // Only slug, type and saveSearch come from the event; the fifth argument is always
                // an empty list here.
                g1_2.e(
                    fragment.brandFeedNavigator,
                    AppHelpers.findNavController(fragment),
                    value.slug,
                    value.type,
                    emptyList(),
                    value.saveSearch
                )
            }
            // This case follows the action_landing_to_search_brand action.
            ValroToEvent.OpenSearchFilters -> {
                AppHelpers.navigateSafely(
                    AppHelpers.findNavController(fragment),
                    ActionOnlyNavDirections(R.id.action_landing_to_search_brand)
                )
            }
        }
    }
}
