/*
 * Looks up a tab row and a ViewPager2 by ID inside an existing view and keeps only those two. It
 * does not store the root; getRoot derives it from the tab row's parent instead. bind is the only
 * factory here that checks the views exist.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalterel.lystapp.R;

public final class TabPagerBinding implements androidx.viewbinding.ViewBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(TabLayout tabLayout, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The tab row and the pager sit directly in the layout's root (fragment_my_lyst).
     */
    @NonNull
    @Override
    public View getRoot() {
        return (View) tabLayout.getParent();
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, it still holds the ID that was not
        // found. For example, if the tab layout is found but the pager is missing, id is
        // R.id.viewPager and the exception names the pager.
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new TabPagerBinding(tabLayout, viewPager);
            }
        }
        // getResourceName turns the numeric ID that failed into its resource name for the message,
        // so the error says which view is missing instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
