/*
 * Holds the views of a tabbed screen under a constraint-layout root: a tab layout, a ViewPager
 * from the older viewpager library (not ViewPager2) and a swipe-refresh layout. Each reference is
 * final and set once in the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class SwipeTabsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public SwipeTabsBinding(ConstraintLayout rootView, SwipeRefreshLayout refreshLayout, TabLayout tabLayout, ViewPager viewPager) {
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rootView = rootView;
    }

    /**
     * Returns the constraint-layout root passed in.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
