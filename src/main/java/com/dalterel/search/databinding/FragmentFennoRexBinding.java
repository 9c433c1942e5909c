/*
 * Wraps the designers layout, whose tab layout and ViewPager2 are meant to be used together. bind
 * finds both under an inflated root in a fixed order and builds the binding only when both exist.
 * Otherwise it throws with the first missing view's name.
 */
package com.dalterel.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.lystapp.R;
import com.google.android.material.tabs.TabLayout;

/** The designers screen (layout fragment_browse_brand): its tabs and the pager of the two designer lists. */
public final class FragmentFennoRexBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TabLayout brandTabLayout;
  @NonNull public final ViewPager2 brandViewPager;

  private FragmentFennoRexBinding(@NonNull LinearLayout rootView, @NonNull TabLayout brandTabLayout,
      @NonNull ViewPager2 brandViewPager) {
    this.rootView = rootView;
    this.brandTabLayout = brandTabLayout;
    this.brandViewPager = brandViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFennoRexBinding bind(@NonNull View rootView) {
    // Lookups run tabs first, then pager, and id tracks the current one; if the tabs are missing
    // the pager is never searched and the error names brandTabLayout.
    int id = R.id.brandTabLayout;
    TabLayout brandTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (brandTabLayout != null) {
      id = R.id.brandViewPager;
      ViewPager2 brandViewPager = ViewBindings.findChildViewById(rootView, id);
      if (brandViewPager != null) {
        // Requires the root to be a LinearLayout; another root type throws ClassCastException from
        // this cast.
        return new FragmentFennoRexBinding((LinearLayout) rootView, brandTabLayout, brandViewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
