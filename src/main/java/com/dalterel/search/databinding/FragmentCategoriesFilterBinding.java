/*
 * Keeps direct references to the views of the categories filter layout so callers skip repeated
 * lookups. The only way to build one is bind. It takes an already inflated root and looks up the
 * tab layout, the swipe-refresh container and the pager beneath it. It returns a binding holding
 * all three or throws, and getRoot hands back that same root.
 */
package com.dalterel.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalterel.lystapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The categories filter screen (layout fragment_categories_filter): category tabs above a
 * pull-to-refresh pager of their sub-categories.
 */
public final class FragmentCategoriesFilterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TabLayout categoriesTabLayout;
  @NonNull public final SwipeRefreshLayout categoriesSwipeRefresh;
  @NonNull public final ViewPager categoriesViewPager;

  private FragmentCategoriesFilterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout categoriesTabLayout,
      @NonNull SwipeRefreshLayout categoriesSwipeRefresh, @NonNull ViewPager categoriesViewPager) {
    this.rootView = rootView;
    this.categoriesTabLayout = categoriesTabLayout;
    this.categoriesSwipeRefresh = categoriesSwipeRefresh;
    this.categoriesViewPager = categoriesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on failure it still holds the id of the first view
    // not found; with tabs and swipe refresh present but no pager, the error names
    // categoriesViewPager.
    int id = R.id.categoriesTabLayout;
    TabLayout categoriesTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (categoriesTabLayout != null) {
      id = R.id.categoriesSwipeRefresh;
      SwipeRefreshLayout categoriesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSwipeRefresh != null) {
        id = R.id.categoriesViewPager;
        ViewPager categoriesViewPager = ViewBindings.findChildViewById(rootView, id);
        if (categoriesViewPager != null) {
          // The root is cast to LinearLayout, so a root of any other type fails here with a
          // ClassCastException instead of the missing-view message.
          return new FragmentCategoriesFilterBinding((LinearLayout) rootView, categoriesTabLayout,
              categoriesSwipeRefresh, categoriesViewPager);
        }
      }
    }
    // Reached only after a lookup returned null; the message carries the readable resource name
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
