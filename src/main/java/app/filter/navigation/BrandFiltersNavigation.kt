/*
 * Opens the brand filter graph, passing the view type, the active advanced filters and the child
 * flag as one parcelable args object in a Bundle.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.BrandFiltersNavigator
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavController

class BrandFiltersNavigation : BrandFiltersNavigator {

    override fun navigateToBrandFilters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean
    ) {
        // Anything that is not an AdvancedFilters, nulls included, is dropped; a list of [a, "x",
        // null] becomes [a].
        val advancedFilters = activeFilters.filterIsInstance<AdvancedFilters>()
        val args = BrandFiltersArgs(filterViewType, advancedFilters, isChildFragment)
        val bundle = Bundle()
        // The receiving screen reads its args back under this same key.
        bundle.putParcelable("LevelUpFilterConstants:ARGS_KEY", args)
        navController.navigate(R.id.brand_filters_nav_graph, bundle, null)
    }

    @Parcelize
    data class BrandFiltersArgs(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean
    ) : Parcelable
}
