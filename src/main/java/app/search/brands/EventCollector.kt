/*
 * Turns each one-shot event from the search-brands view model into a UI action on the fragment:
 * opening a brand feed, navigating to the query feed graph, or showing an error snackbar. The
 * fragment holds the snackbar reference. This collector creates it only when none is held, and
 * SnackbarDismissCallback clears it, so at most one is kept at a time.
 */
package app.search.brands

import android.os.Bundle
import androidx.fragment.app.g1_2
import app.filters2.AdvancedFilters
import navigation.NavigationOptions
import searchbrands.SearchBrandsEvent
import app.search3.SearchFeed
import app.util.AppHelpers
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.search.searchbrands.view.SearchBrandsFragment
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
  private val fragment: SearchBrandsFragment
) : FlowCollector<SearchBrandsEvent> {

  override suspend fun emit(value: SearchBrandsEvent) {
    when (value) {
      is SearchBrandsEvent.OpenBrandFeed -> {
        // The brand feed navigator, nav controller, slug and type are handed to g1_2.e along with
        // an empty list and false.
        g1_2.e(fragment.brandFeedNavigator, AppHelpers.findNavController(fragment), value.slug, value.type, emptyList(), false)
      }

      is SearchBrandsEvent.OpenQueryFeed -> {
        with(fragment.queryFeedNavigator) {
          val navController = AppHelpers.findNavController(fragment)
          // Only AdvancedFilters reach the args, and any other filter kinds in the event are
          // dropped.
          val args = SearchFeed.QueryFeedArgs(
            query = value.query,
            filters = value.filters
              .filterIsInstance<AdvancedFilters>()
          )
          val navOptions = NavigationOptions.defaultNavOptions
          navController.navigate(
            R.id.search_query_feed_nav_graph,
            Bundle().apply { putParcelable("KEY_ARGS", args) }, navOptions
          )
        }
      }

      is SearchBrandsEvent.ShowError -> {
        // value.message is used only when a new snackbar is made; a snackbar still held is shown
        // again with the message it was created with.
        if (fragment.snackbar == null) {
          Snackbar.make(
            fragment.binding.root, value.message, Snackbar.LENGTH_LONG
          ).also {
            it.addCallback(SnackbarDismissCallback(fragment))
          }.also {
            fragment.snackbar = it
          }
        }

        fragment.snackbar?.show()
      }
    }
  }
}
