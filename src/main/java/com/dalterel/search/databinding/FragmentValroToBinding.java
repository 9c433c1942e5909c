/*
 * Binds the search landing layout: a search bar, a swipe-refresh container and the RecyclerView of
 * sections. bind takes an inflated root and looks the three views up in that order. It returns a
 * binding only when all are found, and getRoot gives back the root it was built from.
 */
package com.dalterel.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.design.search_bar.SearchBarSmallView;
import com.dalterel.lystapp.R;

/**
 * The search landing screen (layout fragment_search_landing): the search bar placeholder above a
 * pull-to-refresh list of sections.
 */
public final class FragmentValroToBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SearchBarSmallView browseSearchView;
  @NonNull public final SwipeRefreshLayout fragmentBrowseSwipeRefresh;
  @NonNull public final RecyclerView fragmentSearchRecycler;

  private FragmentValroToBinding(@NonNull LinearLayout rootView,
      @NonNull SearchBarSmallView browseSearchView,
      @NonNull SwipeRefreshLayout fragmentBrowseSwipeRefresh,
      @NonNull RecyclerView fragmentSearchRecycler) {
    this.rootView = rootView;
    this.browseSearchView = browseSearchView;
    this.fragmentBrowseSwipeRefresh = fragmentBrowseSwipeRefresh;
    this.fragmentSearchRecycler = fragmentSearchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValroToBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error below names exactly the view that came back
    // null, for example fragmentSearchRecycler when only the list is absent.
    int id = R.id.browseSearchView;
    SearchBarSmallView browseSearchView = ViewBindings.findChildViewById(rootView, id);
    if (browseSearchView != null) {
      id = R.id.fragmentBrowseSwipeRefresh;
      SwipeRefreshLayout fragmentBrowseSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseSwipeRefresh != null) {
        id = R.id.fragmentSearchRecycler;
        RecyclerView fragmentSearchRecycler = ViewBindings.findChildViewById(rootView, id);
        if (fragmentSearchRecycler != null) {
          // The root must be a LinearLayout; any other type makes this cast throw
          // ClassCastException.
          return new FragmentValroToBinding((LinearLayout) rootView, browseSearchView,
              fragmentBrowseSwipeRefresh, fragmentSearchRecycler);
        }
      }
    }
    // Failure path for any missing view; no binding is created, so callers never see a half-filled
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
