/*
 * Opens the color filter graph, passing the view type, the active advanced filters and the child
 * flag as one parcelable TorlaViaArgs in a Bundle.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.TorlaViaNavigator
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavController

class TorlaViaNavigation : TorlaViaNavigator {

    override fun navigateToTorlaVia(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
    ) {
        // Entries that are not AdvancedFilters, nulls included, are left out.
        val advancedFilters = activeFilters.filterIsInstance<AdvancedFilters>()
        val args = TorlaViaArgs(filterViewType, advancedFilters, isChildFragment)
        val bundle = Bundle()
        // The v1 color screen uses the same key but expects a different TorlaViaArgs class.
        bundle.putParcelable("LevelUpFilterConstants:ARGS_KEY", args)
        // Null NavOptions keeps the graph's default navigation options.
        navController.navigate(R.id.color_filters_nav_graph, bundle, null)
    }

    /**
     * Parcelize generates the Parcelable code from these three properties.
     */
    @Parcelize
    data class TorlaViaArgs(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean
    ) : Parcelable
}
