/*
 * Opens the v2 size-filter navigation graph, the only variant here that also hands over product
 * IDs. The caller's filters are narrowed to AdvancedFilters, then bundled with the destination,
 * productIds and two flags into PritaToV2Args under the shared key. Each call builds a fresh
 * Bundle and navigates at once, so no state is held between calls.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.PritaToV2Marker
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize

class PritaToV2Navigator : PritaToV2Marker {
    override fun navigateToPritaToV2(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean,
        productIds: List<String>
    ) {
        // productIds is passed through unchanged, and an empty list is stored as it is.
        val pritaToV2Args = PritaToV2Args(
            filterViewType = filterViewType,
            activeFilters = activeFilters.filterIsInstance<AdvancedFilters>(),
            productIds = productIds,
            isChildFragment = isChildFragment,
            fromSizeSelection = fromSizeSelection
        )

        val bundle = Bundle().apply {
            // Shares this key with the other size-filter navigators; PritaToV2Args is the only
            // args type here that carries productIds.
            putParcelable("LevelUpFilterConstants:ARGS_KEY", pritaToV2Args)
        }

        navController.navigate(R.id.size_filters_v2_nav_graph, bundle, null)
    }

    @Parcelize
    data class PritaToV2Args(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val productIds: List<String>,
        val isChildFragment: Boolean,
        val fromSizeSelection: Boolean
    ) : Parcelable
}
