/*
 * Binds the category filters sheet: the header group with six views, an empty-state label, the
 * category RecyclerView and a footer holding the apply button. bind resolves the header and footer
 * roots under the sheet root and their children inside them, then builds the nested Header and
 * Footer. required throws on the first view it cannot find, so no field of a returned binding is
 * null.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalterel.lystapp.R;

/**
 * The category filters bottom sheet (layout category_filters_bottom_sheet_fragment): the sheet
 * header (cancel, back, title, counter, clear), the size empty state, the category list and the
 * apply button.
 */
public final class CategoryFiltersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header header;
  @NonNull public final TextView sizeFilterEmptyStateLabel;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final Footer footer;

  private CategoryFiltersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header header,
      @NonNull TextView sizeFilterEmptyStateLabel, @NonNull RecyclerView recyclerView, @NonNull Footer footer) {
    this.rootView = rootView;
    this.header = header;
    this.sizeFilterEmptyStateLabel = sizeFilterEmptyStateLabel;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated category_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static CategoryFiltersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    View headerView = required(rootView, R.id.header);
    // Lookup order decides which id is reported when several are absent: first header, then
    // closeButton, headerBack, headerDivider, title, headerCounter and clearButton inside it.
    Header header = new Header(headerView, required(headerView, R.id.closeButton), required(headerView, R.id.headerBack),
        required(headerView, R.id.headerDivider), required(headerView, R.id.title), required(headerView, R.id.headerCounter),
        required(headerView, R.id.clearButton));
    // Looked up before the label and the list, so an absent footer is reported ahead of them.
    View footerView = required(rootView, R.id.footer);
    // The cast is the first argument, so a root of another type throws ClassCastException before
    // the label, list and apply button are looked up.
    return new CategoryFiltersBottomSheetFragmentBinding((LinearLayout) rootView, header,
        required(rootView, R.id.sizeFilterEmptyStateLabel), required(rootView, R.id.recyclerView),
        new Footer(footerView, required(footerView, R.id.applyButton)));
  }

  /**
   * Generic so each call site gets its own view type without a cast; a wrong type still fails with
   * ClassCastException where the result is used.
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
    /**
     * Plain View fields, so any view type in the layout satisfies them.
     */
    @NonNull public final View headerBack;
    @NonNull public final View headerDivider;
    @NonNull public final TextView title;
    @NonNull public final TextView headerCounter;
    @NonNull public final TextView clearButton;

    Header(@NonNull View root, @NonNull View closeButton, @NonNull View headerBack, @NonNull View headerDivider,
        @NonNull TextView title, @NonNull TextView headerCounter, @NonNull TextView clearButton) {
      this.root = root;
      this.closeButton = closeButton;
      this.headerBack = headerBack;
      this.headerDivider = headerDivider;
      this.title = title;
      this.headerCounter = headerCounter;
      this.clearButton = clearButton;
    }
  }

  /** The call-to-action footer. */
  public static final class Footer {
    @NonNull public final View root;
    @NonNull public final MaterialButton applyButton;

    Footer(@NonNull View root, @NonNull MaterialButton applyButton) {
      this.root = root;
      this.applyButton = applyButton;
    }
  }
}
