package com.dalterel.account.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalterel.lystapp.R;

/**
 * The account's country screen (layout fragment_country_selection): the list of countries and the
 * progress shown while it loads or a choice is saved.
 */
public final class FragmentCountrySelectionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView countriesRecyclerView;
  @NonNull public final CircularProgressIndicator accountCountrySelectionProgress;

  private FragmentCountrySelectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView countriesRecyclerView,
      @NonNull CircularProgressIndicator accountCountrySelectionProgress) {
    this.rootView = rootView;
    this.countriesRecyclerView = countriesRecyclerView;
    this.accountCountrySelectionProgress = accountCountrySelectionProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated fragment_country_selection root; a missing one fails with its id's name. */
  @NonNull
  public static FragmentCountrySelectionBinding bind(@NonNull View rootView) {
    return new FragmentCountrySelectionBinding((FrameLayout) rootView,
        required(rootView, R.id.countriesRecyclerView),
        required(rootView, R.id.accountCountrySelectionProgress));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
