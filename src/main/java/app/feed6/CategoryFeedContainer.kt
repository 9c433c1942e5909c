package app.feed6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.filters2.AdvancedFilters
import app.navigation2.NavigationDestination
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize
import navigation.NavigationOptions

class CategoryFeedContainer
    : NavigationDestination {

  // @Parcelize generates the Parcel code, so any field added here must be of a type it can write.
  @Parcelize
  data class CategoryFeedArgs(val title: String?,
                              val filters: List<AdvancedFilters>,
                              val originFeedType: String?,
                              val feedSlug: String?) : Parcelable

  companion object {
    /**
     * Opens the category feed titled [query] with [filters] (moved here from AppStartupTask).
     * Entries that are null or not AdvancedFilters are dropped without error, and a null query
     * becomes an empty string, so the feed args never carry a null title.
     */
    @JvmStatic
    fun openCategoryFeed(navigator: NavigationDestination, navController: NavController, query: String?, filters: List<Any?>) {
      val args = CategoryFeedArgs(query ?: "", filters.filterIsInstance<AdvancedFilters>(), null, null)
      val bundle = Bundle()
      bundle.putParcelable("KEY_ARGS", args)
      navController.navigate(R.id.search_category_feed_nav_graph, bundle, NavigationOptions.defaultNavOptions)
    }
  }
}
