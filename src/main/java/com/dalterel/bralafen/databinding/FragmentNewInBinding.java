/*
 * Binds the New In layout: the brands rail and the feed beneath it, looked up by id in that order.
 * The root is exposed twice, through getRoot and through newInRoot.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.lystapp.R;

/**
 * New In (layout fragment_new_in): the rail of followed brands above the chosen brand's feed.
 */
public final class FragmentNewInBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout newInRoot;
  public final RecyclerView newInBrandsRecycler;
  public final FeedView newInFeed;

  private FragmentNewInBinding(LinearLayout rootView, RecyclerView newInBrandsRecycler, FeedView newInFeed) {
    this.rootView = rootView;
    // newInRoot is the same LinearLayout as rootView, not a separate lookup, so both fields always
    // refer to one view.
    this.newInRoot = rootView;
    this.newInBrandsRecycler = newInBrandsRecycler;
    this.newInFeed = newInFeed;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNewInBinding bind(View rootView) {
    int[] ids = {R.id.newInBrandsRecycler, R.id.newInFeed};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The casts follow the order of ids: index 0 is the rail and index 1 is the feed.
    return new FragmentNewInBinding((LinearLayout) rootView, (RecyclerView) views[0], (FeedView) views[1]);
  }
}
