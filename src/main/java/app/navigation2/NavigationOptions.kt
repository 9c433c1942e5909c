package app.navigation2

import androidx.navigation.NavController

/**
 * Opens the sort sheet with the current sort selected; the navigation is SortFilterNavigation.
 */
interface NavigationOptions {
    fun navigateToSortFilter(
        navController: NavController,
        selectedFilter: String,
        isChildFragment: Boolean,
        sortType: LaunchMode
    )

    /**
     * Exactly two modes exist, so any exhaustive when over LaunchMode must handle both.
     */
    enum class LaunchMode { DEFAULT, WISHLIST }
}
