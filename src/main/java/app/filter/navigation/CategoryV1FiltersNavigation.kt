/*
 * Opens the categories v1 filter graph with a parcelable args object in a Bundle and lets the
 * sheet read that object back from its SavedStateHandle, so the writer and the reader here form
 * one round trip.
 */
package app.filter.navigation

import android.os.Bundle
import android.os.Parcelable
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation2.CategoryV1FiltersNavigator
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavController
import androidx.lifecycle.SavedStateHandle

class CategoryV1FiltersNavigation : CategoryV1FiltersNavigator {

    override fun navigateToCategoryV1Filters(
        navController: NavController,
        filterViewType: Destination,
        activeFilters: List<Any>,
        isChildFragment: Boolean,
        fromSizeSelection: Boolean
    ) {
        // Only AdvancedFilters survive; other entries and nulls are dropped.
        val advancedFilters = activeFilters.filterIsInstance<AdvancedFilters>()
        val args = CategoryV1FiltersArgs(
            filterViewType,
            advancedFilters,
            isChildFragment,
            fromSizeSelection
        )
        val bundle = Bundle()
        bundle.putParcelable("LevelUpFilterConstants:ARGS_KEY", args)
        navController.navigate(R.id.category_v1_filter_nav_graph, bundle, null)
    }

    @Parcelize
    data class CategoryV1FiltersArgs(
        val filterViewType: Destination,
        val activeFilters: List<AdvancedFilters>,
        val isChildFragment: Boolean,
        val fromSizeSelection: Boolean
    ) : Parcelable {
        // The names that the categories v1 sheet reads these values by.
        val available: List<AdvancedFilters> get() = activeFilters
        /**
         * Same list as available and activeFilters; nothing is copied.
         */
        val initialAdvancedFilters: List<AdvancedFilters> get() = activeFilters
        /**
         * oldSelectedFilters returns the Destination view type, not a filter list.
         */
        val oldSelectedFilters: Destination get() = filterViewType
        /**
         * This and sizeTitleFilterType both return fromSizeSelection, so they are always equal.
         */
        val active: Boolean get() = fromSizeSelection
        val sizeTitleFilterType: Boolean get() = fromSizeSelection
        val direction: Boolean get() = isChildFragment
    }

    /**
     * getArgs reads under the exact key string that navigateToCategoryV1Filters writes with, so a
     * change to one must be made to the other.
     */
    companion object {
        /** The sheet's arguments, as [navigateToCategoryV1Filters] saved them; missing ones throw. */
        fun getArgs(savedStateHandle: SavedStateHandle): CategoryV1FiltersArgs =
            savedStateHandle.get<CategoryV1FiltersArgs>("LevelUpFilterConstants:ARGS_KEY")!!
    }
}
