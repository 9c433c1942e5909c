/*
 * Opens the category filter graph, packing the view type, the active advanced filters and the
 * child and size-selection flags into one parcelable args object handed over in a Bundle.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.CategoryFiltersNavigator
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavController

class CategoryFiltersNavigation : CategoryFiltersNavigator {

    override fun navigateToCategoryFilters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    ) {
        // Elements of other types are dropped, so an empty or non-filter list gives an empty one.
        val advancedFilters = activeFilters.filterIsInstance<AdvancedFilters>()
        val args = CategoryFiltersArgs(
            filterViewType,
            advancedFilters,
            isChildFragment,
            fromSizeSelection
        )
        val bundle = Bundle()
        bundle.putParcelable("LevelUpFilterConstants:ARGS_KEY", args)
        // Null NavOptions leaves the graph's default navigation options in place.
        navController.navigate(R.id.category_filter_nav_graph, bundle, null)
    }

    @Parcelize
    data class CategoryFiltersArgs(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean,
        val fromSizeSelection: Boolean
    ) : Parcelable
}
