/*
 * Opens the v1 size-filter navigation graph with a Parcelable args object built from the caller's
 * destination, filters and two flags. It mirrors the unversioned size-filter navigator except for
 * the graph id and the args type. filterIsInstance discards entries that are not AdvancedFilters,
 * so a list holding none of them yields an empty filter list.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.PritaToV1Marker
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize

class PritaToV1Navigator : PritaToV1Marker {

    override fun navigateToPritaToV1(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    ) {

        val pritaToV1Args = PritaToV1Args(
            filterViewType = filterViewType,
            activeFilters = activeFilters.filterIsInstance<AdvancedFilters>(),
            isChildFragment = isChildFragment,
            fromSizeSelection = fromSizeSelection
        )

        val bundle = Bundle().apply {
            // Same key as the other size-filter navigators; only the args type, PritaToV1Args,
            // tells them apart.
            putParcelable("LevelUpFilterConstants:ARGS_KEY", pritaToV1Args)
        }

        // Passing null NavOptions leaves transitions and back-stack handling at the graph's
        // defaults.
        navController.navigate(R.id.size_filters_v1_nav_graph, bundle, null)
    }

    @Parcelize
    data class PritaToV1Args(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean,
        val fromSizeSelection: Boolean
    ) : Parcelable
}
