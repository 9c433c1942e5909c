/*
 * Binds the sales layout's brands rail and feed view to fields. bind checks both ids in order
 * under a LinearLayout root and throws NullPointerException naming the first one missing.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.lystapp.R;

/**
 * Sales (layout fragment_sales): the rail of followed brands above the chosen brand's products on
 * sale.
 */
public final class FragmentSalesBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView salesBrandsRecycler;
  public final FeedView feedView;

  private FragmentSalesBinding(LinearLayout rootView, RecyclerView salesBrandsRecycler, FeedView feedView) {
    this.rootView = rootView;
    this.salesBrandsRecycler = salesBrandsRecycler;
    this.feedView = feedView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if the layout holds the feed but not the rail, the loop stops at index 0 and the
   * message names salesBrandsRecycler's resource; the feed is never looked up.
   */
  public static FragmentSalesBinding bind(View rootView) {
    int[] ids = {R.id.salesBrandsRecycler, R.id.feedView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Index 0 is the rail and index 1 is the feed, matching the ids array.
    return new FragmentSalesBinding((LinearLayout) rootView, (RecyclerView) views[0], (FeedView) views[1]);
  }
}
