/*
 * Opens the v1 color filter graph, passing the view type, the active advanced filters and the
 * child flag as one parcelable args object in a Bundle, under the same key the other filter
 * navigators use.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.TorlaViaV1Navigator
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavController

class TorlaViaV1Navigation : TorlaViaV1Navigator {

    override fun navigateToTorlaViaV1(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean
    ) {
        // Only AdvancedFilters entries are kept; an empty or unrelated list yields an empty filter
        // list.
        val advancedFilters = activeFilters.filterIsInstance<AdvancedFilters>()
        // This TorlaViaArgs is nested here, so it is a distinct type from
        // TorlaViaNavigation.TorlaViaArgs despite the shared name.
        val args = TorlaViaArgs(filterViewType, advancedFilters, isChildFragment)
        val bundle = Bundle()
        bundle.putParcelable("LevelUpFilterConstants:ARGS_KEY", args)
        // Null NavOptions keeps the default options.
        navController.navigate(R.id.color_filters_v1_nav_graph, bundle, null)
    }

    @Parcelize
    data class TorlaViaArgs(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean
    ) : Parcelable
}
