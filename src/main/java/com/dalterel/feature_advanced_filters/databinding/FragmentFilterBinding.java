/*
 * Resolves every view of the fragment_filter screen once, from an already inflated root, and
 * exposes them as final fields so callers need no repeated lookups. bind looks up ten ids through
 * the required helper and passes the results straight to the private constructor; the root itself
 * must be a LinearLayout. Callers inflate the layout themselves and then call bind.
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
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

/**
 * The advanced filter screen (layout fragment_filter): toolbar with its reset title, loading bar,
 * sale and free-shipping toggles, price range with its two labels, and the list of filter rows.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar filterToolbar;
  @NonNull public final MaterialTextView filterToolbarTitleTextView;
  @NonNull public final LinearProgressIndicator filterProgressIndicator;
  @NonNull public final SwitchMaterial saleItemToggleView;
  @NonNull public final LinearLayout freeShippingToggleView;
  @NonNull public final SwitchMaterial freeShippingToggle;
  @NonNull public final MaterialTextView minPriceText;
  @NonNull public final MaterialTextView maxPriceText;
  @NonNull public final RangeSlider priceRangeSlider;
  @NonNull public final RecyclerView advancedFiltersRecyclerView;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar filterToolbar,
      @NonNull MaterialTextView filterToolbarTitleTextView,
      @NonNull LinearProgressIndicator filterProgressIndicator,
      @NonNull SwitchMaterial saleItemToggleView, @NonNull LinearLayout freeShippingToggleView,
      @NonNull SwitchMaterial freeShippingToggle, @NonNull MaterialTextView minPriceText,
      @NonNull MaterialTextView maxPriceText, @NonNull RangeSlider priceRangeSlider,
      @NonNull RecyclerView advancedFiltersRecyclerView) {
    this.rootView = rootView;
    this.filterToolbar = filterToolbar;
    this.filterToolbarTitleTextView = filterToolbarTitleTextView;
    this.filterProgressIndicator = filterProgressIndicator;
    this.saleItemToggleView = saleItemToggleView;
    this.freeShippingToggleView = freeShippingToggleView;
    this.freeShippingToggle = freeShippingToggle;
    this.minPriceText = minPriceText;
    this.maxPriceText = maxPriceText;
    this.priceRangeSlider = priceRangeSlider;
    this.advancedFiltersRecyclerView = advancedFiltersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated fragment_filter root; a missing one fails with its id's name. */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root cast comes first and a root of another
    // type fails before any lookup. The lookups then run in this order, and the first absent id is
    // the one reported: if minPriceText and maxPriceText are both gone, the message names
    // minPriceText.
    return new FragmentFilterBinding((LinearLayout) rootView,
        required(rootView, R.id.filterToolbar),
        required(rootView, R.id.filterToolbarTitleTextView),
        required(rootView, R.id.filterProgressIndicator),
        required(rootView, R.id.saleItemToggleView),
        required(rootView, R.id.freeShippingToggleView),
        required(rootView, R.id.freeShippingToggle),
        required(rootView, R.id.minPriceText),
        required(rootView, R.id.maxPriceText),
        required(rootView, R.id.priceRangeSlider),
        required(rootView, R.id.advancedFiltersRecyclerView));
  }

  /**
   * T is taken from the target type at the call site, so the found view is cast there. A view of
   * the wrong type under one of these ids fails in bind with a ClassCastException, not in this
   * method.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full name in package:type/entry form, so the message shows which
      // id was absent, for example ending in id/priceRangeSlider.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
