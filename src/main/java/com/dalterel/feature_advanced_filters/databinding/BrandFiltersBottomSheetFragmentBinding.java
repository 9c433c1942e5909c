/*
 * Binds the designers filter sheet: a header, the index-lettered list and a footer, with the
 * header's and footer's buttons grouped in nested Header and Footer holders. bind looks up each
 * group's root under the sheet root, then that group's views inside it, and builds every holder in
 * one pass. required throws on the first view it cannot find, so a returned binding has all fields
 * set.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView;
import com.dalterel.lystapp.R;

/**
 * The designers filter bottom sheet (layout brand_filters_bottom_sheet_fragment): the sheet header
 * (close, title, counter, clear), the lettered list of designers and the footer's clear and apply
 * buttons.
 */
public final class BrandFiltersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header brandFiltersHeader;
  /**
   * Declared as the custom index list, so the layout's view with this id must be of that class.
   */
  @NonNull public final IndexFastScrollRecyclerView brandFiltersList;
  @NonNull public final Footer brandFiltersFooter;

  private BrandFiltersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header brandFiltersHeader,
      @NonNull IndexFastScrollRecyclerView brandFiltersList, @NonNull Footer brandFiltersFooter) {
    this.rootView = rootView;
    this.brandFiltersHeader = brandFiltersHeader;
    this.brandFiltersList = brandFiltersList;
    this.brandFiltersFooter = brandFiltersFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated brand_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static BrandFiltersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Header children are searched under the header view only, so an id such as title resolves
    // inside this group even if another part of the sheet reuses it.
    View headerView = required(rootView, R.id.brandFiltersHeader);
    Header header = new Header(headerView, required(headerView, R.id.closeButton), required(headerView, R.id.title),
        required(headerView, R.id.headerCounter), required(headerView, R.id.clearButton));
    View footerView = required(rootView, R.id.brandFiltersFooter);
    // Java evaluates arguments left to right, so the list is looked up before the footer's
    // buttons, and a layout lacking both reports the list.
    return new BrandFiltersBottomSheetFragmentBinding((LinearLayout) rootView, header, required(rootView, R.id.brandFiltersList),
        new Footer(footerView, required(footerView, R.id.secondaryButton), required(footerView, R.id.primaryButton)));
  }

  /**
   * T is inferred from where the result goes and is not checked here. A view of another type fails
   * with ClassCastException at the call that needs it, for example a non-TextView passed as title.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The sheet header. */
  public static final class Header {
    @NonNull public final View root;
    @NonNull public final View closeButton;
    @NonNull public final TextView title;
    @NonNull public final TextView headerCounter;
    @NonNull public final TextView clearButton;

    Header(@NonNull View root, @NonNull View closeButton, @NonNull TextView title, @NonNull TextView headerCounter,
        @NonNull TextView clearButton) {
      this.root = root;
      this.closeButton = closeButton;
      this.title = title;
      this.headerCounter = headerCounter;
      this.clearButton = clearButton;
    }
  }

  /** The footer's clear (secondary) and apply (primary) buttons. */
  public static final class Footer {
    @NonNull public final View root;
    @NonNull public final MaterialButton secondaryButton;
    @NonNull public final MaterialButton primaryButton;

    Footer(@NonNull View root, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton primaryButton) {
      this.root = root;
      this.secondaryButton = secondaryButton;
      this.primaryButton = primaryButton;
    }
  }
}
