/*
 * Binds the search designers layout. It exposes the search bar, the recent-searches header with
 * its container and list, and the container and list for query results. bind checks six views one
 * after another under an inflated root, and the first absent one stops the chain and is named in
 * the thrown error. getRoot returns the root that was bound. Callers can then toggle the two
 * FrameLayout containers and feed the two RecyclerViews without further lookups.
 */
package com.dalterel.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.design.search_bar.SearchBarSmallView;
import com.dalterel.lystapp.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The search designers screen (layout fragment_search_brand): the search bar, a message line, the
 * recent searches and the results of the typed query.
 */
public final class FragmentSearchBrandBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SearchBarSmallView searchView;
  @NonNull public final MaterialTextView recentSearchesHeader;
  @NonNull public final FrameLayout recentSearchesContainer;
  @NonNull public final RecyclerView recentSearchesRecyclerView;
  @NonNull public final FrameLayout searchContainer;
  @NonNull public final RecyclerView searchBrandRecycler;

  private FragmentSearchBrandBinding(@NonNull LinearLayout rootView, @NonNull SearchBarSmallView searchView,
      @NonNull MaterialTextView recentSearchesHeader, @NonNull FrameLayout recentSearchesContainer,
      @NonNull RecyclerView recentSearchesRecyclerView, @NonNull FrameLayout searchContainer,
      @NonNull RecyclerView searchBrandRecycler) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.recentSearchesHeader = recentSearchesHeader;
    this.recentSearchesContainer = recentSearchesContainer;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.searchContainer = searchContainer;
    this.searchBrandRecycler = searchBrandRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBrandBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, so id always matches the last view looked for; if
    // header and search bar exist but recentSearchesContainer does not, the error reports
    // recentSearchesContainer and the three later views are never searched.
    int id = R.id.searchView;
    SearchBarSmallView searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView != null) {
      id = R.id.recentSearchesHeader;
      MaterialTextView recentSearchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesHeader != null) {
        id = R.id.recentSearchesContainer;
        FrameLayout recentSearchesContainer = ViewBindings.findChildViewById(rootView, id);
        if (recentSearchesContainer != null) {
          id = R.id.recentSearchesRecyclerView;
          RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recentSearchesRecyclerView != null) {
            id = R.id.searchContainer;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer != null) {
              id = R.id.searchBrandRecycler;
              RecyclerView searchBrandRecycler = ViewBindings.findChildViewById(rootView, id);
              if (searchBrandRecycler != null) {
                // Only reached when all six lookups succeeded; the cast means the inflated root
                // must be a LinearLayout or a ClassCastException is thrown.
                return new FragmentSearchBrandBinding((LinearLayout) rootView, searchView, recentSearchesHeader,
                    recentSearchesContainer, recentSearchesRecyclerView, searchContainer, searchBrandRecycler);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the failing id into its package:type/name form for the message; this
    // fails with the missing-view message only, never with a partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
