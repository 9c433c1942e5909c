/*
 * Opens the size-filter navigation graph. It packs the caller's destination, its AdvancedFilters
 * and two flags into one Parcelable args object stored under a fixed Bundle key. Entries in
 * activeFilters that are not AdvancedFilters are dropped before packing.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.StateMarker
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize

class PritaToNavigator : StateMarker {

    override fun navigateToPritaTo(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    ) {
        val pritaToArgs = PritaToArgs(
            filterViewType = filterViewType,
            activeFilters = activeFilters.filterIsInstance<AdvancedFilters>(),
            isChildFragment = isChildFragment,
            fromSizeSelection = fromSizeSelection
        )

        val bundle = Bundle().apply {
            putParcelable("LevelUpFilterConstants:ARGS_KEY", pritaToArgs)
        }

        // No NavOptions are passed, so the graph opens with default navigation behaviour.
        navController.navigate(R.id.size_filters_nav_graph, bundle, null)
    }

    @Parcelize
    data class PritaToArgs(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean,
        val fromSizeSelection: Boolean
    ) : Parcelable
}
