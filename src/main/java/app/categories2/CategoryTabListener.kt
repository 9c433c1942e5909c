package app.categories2

import categoryfilter.onCategoryClicked
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalterel.search.categories.view.CategoriesFilterFragment

class CategoryTabListener(
    private val fragment: CategoriesFilterFragment,
    viewPager: ViewPager,
) : TabLayout.ViewPagerOnTabSelectedListener(viewPager) {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The super call moves the ViewPager to the tab's page before categories for that position
        // load.
        super.onTabSelected(tab)
        fragment.viewModel.onCategoryClicked(tab.position)
    }

    /**
     * Unselect and reselect are ignored, so tapping the current tab does not reload.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
