/*
 * Pairs a tab layout with a ViewPager2 so one binding reaches both.
 */
package ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding implements androidx.viewbinding.ViewBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  public TabsPagerBinding(TabLayout tabLayout, ViewPager2 viewPager2) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager2;
  }

  @Override
  public View getRoot() {
    return tabLayout;
  }
}
