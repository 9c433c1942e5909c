/*
 * Binds the add-brands layout's six child views by id to typed public fields. bind looks each id
 * up in a fixed order and stops at the first one the root doesn't hold. It hands the found views
 * as one array to the constructor, which casts each view by its index.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.bralafen.sales.add_brand.view.search_view.SearchView;
import com.dalterel.lystapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Add brand (layout fragment_add_brands): the search field, the brands list with its refresh
 * indicator and loading overlay, the follow progress and the next button.
 */
public final class FragmentAddBrandsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final SearchView searchView;
  public final SwipeRefreshLayout addBrandsSwipeRefresh;
  public final RecyclerView addBrandsRecyclerView;
  public final View addBrandsRecyclerViewOverlay;
  public final LinearProgressIndicator addBrandsProgress;
  public final MaterialButton addBrandsNext;

  /**
   * Takes the views in the order of bind's id array, so a change to that array's order must be
   * matched here, or a cast fails with ClassCastException.
   */
  private FragmentAddBrandsBinding(ConstraintLayout rootView, View[] views) {
    this.rootView = rootView;
    this.searchView = (SearchView) views[0];
    this.addBrandsSwipeRefresh = (SwipeRefreshLayout) views[1];
    this.addBrandsRecyclerView = (RecyclerView) views[2];
    this.addBrandsRecyclerViewOverlay = views[3];
    this.addBrandsProgress = (LinearProgressIndicator) views[4];
    this.addBrandsNext = (MaterialButton) views[5];
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root, since it is cast to that type. A missing
   * id throws NullPointerException naming that id's resource name. For example, with no overlay,
   * the search view, refresh layout and list are found first, and then the overlay's name is
   * reported.
   */
  public static FragmentAddBrandsBinding bind(View rootView) {
    int[] ids = {R.id.searchView, R.id.addBrandsSwipeRefresh, R.id.addBrandsRecyclerView,
        R.id.addBrandsRecyclerViewOverlay, R.id.addBrandsProgress, R.id.addBrandsNext};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new FragmentAddBrandsBinding((ConstraintLayout) rootView, views);
  }
}
