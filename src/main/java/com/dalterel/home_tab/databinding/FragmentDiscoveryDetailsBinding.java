/*
 * Binds the discovery details layout. bind looks up the empty layout, the recycler and the swipe
 * refresh by id in a fixed order and throws on the first one not found. It then casts each view by
 * position into the private constructor. rootView is private and reached only through getRoot.
 */
package com.dalterel.home_tab.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * The discovery details screen (layout fragment_discovery_details): its list under the
 * pull-to-refresh, and the empty state shown when the discovery has nothing.
 */
public final class FragmentDiscoveryDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final LinearLayout emptyDiscoveryDetailsLayout;
  public final RecyclerView discoveryDetailsRecycler;
  public final SwipeRefreshLayout discoveryDetailsSwipeRefresh;

  private FragmentDiscoveryDetailsBinding(FrameLayout rootView, LinearLayout emptyDiscoveryDetailsLayout,
      RecyclerView discoveryDetailsRecycler, SwipeRefreshLayout discoveryDetailsSwipeRefresh) {
    this.rootView = rootView;
    this.emptyDiscoveryDetailsLayout = emptyDiscoveryDetailsLayout;
    this.discoveryDetailsRecycler = discoveryDetailsRecycler;
    this.discoveryDetailsSwipeRefresh = discoveryDetailsSwipeRefresh;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscoveryDetailsBinding bind(View rootView) {
    // Index order matters below: views[0] is cast to LinearLayout, views[1] to RecyclerView and
    // views[2] to SwipeRefreshLayout.
    int[] ids = {R.id.emptyDiscoveryDetailsLayout, R.id.discoveryDetailsRecycler, R.id.discoveryDetailsSwipeRefresh};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches the whole subtree and also matches rootView itself if its id is the
      // one sought.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // The message names the missing id in package:type/name form.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new FragmentDiscoveryDetailsBinding((FrameLayout) rootView, (LinearLayout) views[0],
        (RecyclerView) views[1], (SwipeRefreshLayout) views[2]);
  }
}
