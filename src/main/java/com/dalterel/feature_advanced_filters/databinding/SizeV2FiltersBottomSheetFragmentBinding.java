/*
 * Resolves the grouped-size sheet's views from an inflated LinearLayout root into a Header, three
 * direct views and a Footer. bind looks up the header and footer containers and then searches
 * inside each one for its two buttons, so headerBack and footerApply belong to their own
 * container. The progress indicator, the empty-state label and the list are searched under the
 * whole root. Every lookup throws with the id's resource name when a view is absent.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The size sheet with size groups (layout size_v2_filters_bottom_sheet_fragment): the header
 * (back, clear), the progress indicator, the empty state, the list of sizes and the footer
 * (cancel, apply).
 */
public final class SizeV2FiltersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header sizeFilterHeader;
  @NonNull public final View sizesProgressIndicator;
  @NonNull public final TextView sizeFilterEmptyStateLabel;
  @NonNull public final RecyclerView sizeFilterList;
  @NonNull public final Footer sizeFilterFooter;

  private SizeV2FiltersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header sizeFilterHeader,
      @NonNull View sizesProgressIndicator, @NonNull TextView sizeFilterEmptyStateLabel,
      @NonNull RecyclerView sizeFilterList, @NonNull Footer sizeFilterFooter) {
    this.rootView = rootView;
    this.sizeFilterHeader = sizeFilterHeader;
    this.sizesProgressIndicator = sizesProgressIndicator;
    this.sizeFilterEmptyStateLabel = sizeFilterEmptyStateLabel;
    this.sizeFilterList = sizeFilterList;
    this.sizeFilterFooter = sizeFilterFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated size_v2_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static SizeV2FiltersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Both containers are found before any other view, so if the footer and the list are both
    // absent, the footer is the one named.
    View headerView = required(rootView, R.id.sizeFilterHeader);
    View footerView = required(rootView, R.id.sizeFilterFooter);
    // After the root cast, lookups follow argument order: header buttons, progress indicator,
    // empty-state label, list, then footer buttons.
    return new SizeV2FiltersBottomSheetFragmentBinding((LinearLayout) rootView,
        new Header(headerView, required(headerView, R.id.headerBack), required(headerView, R.id.headerClear)),
        required(rootView, R.id.sizesProgressIndicator), required(rootView, R.id.sizeFilterEmptyStateLabel),
        required(rootView, R.id.sizeFilterList),
        new Footer(footerView, required(footerView, R.id.footerCancel), required(footerView, R.id.footerApply)));
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of the given view. A null result is
   * turned into a NullPointerException, so bind never builds a holder with a null field.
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
    @NonNull public final View headerBack;
    @NonNull public final View headerClear;

    Header(@NonNull View root, @NonNull View headerBack, @NonNull View headerClear) {
      this.root = root;
      this.headerBack = headerBack;
      this.headerClear = headerClear;
    }
  }

  /** The sheet footer. */
  public static final class Footer {
    /**
     * The footer container; footerCancel and footerApply were both searched only under it.
     */
    @NonNull public final View root;
    @NonNull public final View footerCancel;
    @NonNull public final View footerApply;

    Footer(@NonNull View root, @NonNull View footerCancel, @NonNull View footerApply) {
      this.root = root;
      this.footerCancel = footerCancel;
      this.footerApply = footerApply;
    }
  }
}
