/*
 * Resolves the three views of the fragment_generic_advanced_filter screen from an inflated
 * LinearLayout root, failing at once if any of them is absent. bind must be given that layout's
 * root; the fields are final and set only once.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalterel.lystapp.R;

/**
 * The generic advanced filter screen (layout fragment_generic_advanced_filter): toolbar, loading
 * bar and the list of filter values.
 */
public final class FragmentGenericAdvancedFilterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar advancedFilterToolbar;
  @NonNull public final LinearProgressIndicator filterProgressIndicator;
  @NonNull public final RecyclerView advancedFiltersRecyclerView;

  private FragmentGenericAdvancedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar advancedFilterToolbar,
      @NonNull LinearProgressIndicator filterProgressIndicator,
      @NonNull RecyclerView advancedFiltersRecyclerView) {
    this.rootView = rootView;
    this.advancedFilterToolbar = advancedFilterToolbar;
    this.filterProgressIndicator = filterProgressIndicator;
    this.advancedFiltersRecyclerView = advancedFiltersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated fragment_generic_advanced_filter root; a missing one fails with its id's name. */
  @NonNull
  public static FragmentGenericAdvancedFilterBinding bind(@NonNull View rootView) {
    // After the root cast, lookups run in argument order: toolbar, then progress indicator, then
    // list. If the toolbar and the list are both absent, the toolbar is the one named in the
    // exception.
    return new FragmentGenericAdvancedFilterBinding((LinearLayout) rootView,
        required(rootView, R.id.advancedFilterToolbar),
        required(rootView, R.id.filterProgressIndicator),
        required(rootView, R.id.advancedFiltersRecyclerView));
  }

  /**
   * Searches only under rootView. A null result becomes a NullPointerException carrying the id's
   * resource name, and the generic return type moves the type check to the call in bind.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
