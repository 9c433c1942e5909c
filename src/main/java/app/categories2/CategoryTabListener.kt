package app.categories2

import androidx.lifecycle.viewModelScope
import categoryfilter.onCategoryClicked
import kotlinx.coroutines.launch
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
        // On the view model's dispatcher, as its other handlers run: the new state reaches the tabs
        // after this selection ends (run here, its redraw of the tabs reset the tab being selected).
        val position = tab.position
        fragment.viewModel.run { viewModelScope.launch(dispatcher) { onCategoryClicked(position) } }
    }

    /**
     * Unselect and reselect are ignored, so tapping the current tab does not reload.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
