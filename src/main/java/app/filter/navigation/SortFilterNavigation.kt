package app.filter.navigation

import android.os.Bundle
import app.navigation2.NavigationOptions
import com.dalterel.lystapp.R
import androidx.navigation.NavController

class SortFilterNavigation : NavigationOptions {

    /**
     * The sheet reads these three keys (SortFilterBottomSheetFragment); a child sheet hands its
     * result to the activity's fragment manager instead of its own.
     */
    override fun navigateToSortFilter(
        navController: NavController,
        selectedFilter: String,
        isChildFragment: Boolean,
        sortType: NavigationOptions.LaunchMode
    ) {
        val bundle = Bundle()
        bundle.putString("SELECTED_FILTER_KEY", selectedFilter)
        bundle.putBoolean("IS_CHILD_FRAGMENT_KEY", isChildFragment)
        bundle.putSerializable("SORT_TYPE_KEY", sortType)
        navController.navigate(R.id.sort_filter_nav_graph, bundle, null)
    }
}
