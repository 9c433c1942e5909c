/*
 * Resolves the views of the new filter UI's size sheet from an inflated LinearLayout root,
 * splitting them into a Header holder, three direct views and a Buttons holder. bind finds the
 * header and buttons containers first, then searches each one for its own children. Every lookup
 * goes through required, which throws with the id's resource name when a view is absent.
 * PritaToV1BottomSheetFragment reaches this class through its view binding delegate and wires up
 * the header's back and clear controls, the grid, and the cancel and apply buttons.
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
 * The size sheet of the new filter UI (layout size_v1_filters_bottom_sheet_fragment): the header
 * (back, title, counter, clear), the grid of sizes, the empty state with its select-category
 * button, and the buttons (cancel, apply).
 */
public final class PritaToV1BottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header sizeFilterHeader;
  @NonNull public final RecyclerView sizeFilterRecyclerView;
  @NonNull public final TextView sizeFilterEmptyStateLabel;
  @NonNull public final View sizeFilterSelectCategoryButton;
  @NonNull public final Buttons sizeFilterButtons;

  private PritaToV1BottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header sizeFilterHeader,
      @NonNull RecyclerView sizeFilterRecyclerView, @NonNull TextView sizeFilterEmptyStateLabel,
      @NonNull View sizeFilterSelectCategoryButton, @NonNull Buttons sizeFilterButtons) {
    this.rootView = rootView;
    this.sizeFilterHeader = sizeFilterHeader;
    this.sizeFilterRecyclerView = sizeFilterRecyclerView;
    this.sizeFilterEmptyStateLabel = sizeFilterEmptyStateLabel;
    this.sizeFilterSelectCategoryButton = sizeFilterSelectCategoryButton;
    this.sizeFilterButtons = sizeFilterButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated size_v1_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static PritaToV1BottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Containers come first so that their children can be searched only under them. If the buttons
    // container and the empty-state label are both absent, the message names sizeFilterButtons.
    View headerView = required(rootView, R.id.sizeFilterHeader);
    View buttonsView = required(rootView, R.id.sizeFilterButtons);
    // The root cast runs before the header's children are searched, so a root that is not a
    // LinearLayout fails with a ClassCastException ahead of any missing-view error.
    return new PritaToV1BottomSheetFragmentBinding((LinearLayout) rootView,
        new Header(headerView, required(headerView, R.id.headerBack), required(headerView, R.id.headerTitle),
            required(headerView, R.id.headerCounter), required(headerView, R.id.headerClear)),
        required(rootView, R.id.sizeFilterRecyclerView), required(rootView, R.id.sizeFilterEmptyStateLabel),
        required(rootView, R.id.sizeFilterSelectCategoryButton),
        new Buttons(buttonsView, required(buttonsView, R.id.cancelButton), required(buttonsView, R.id.applyButton)));
  }

  /**
   * Returns the first match under the searched view. The generic type lets each call in bind cast
   * to its own field type, for example TextView for headerTitle.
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
    /**
     * The header container; headerBack, headerTitle, headerCounter and headerClear were all found
     * under it.
     */
    @NonNull public final View root;
    @NonNull public final View headerBack;
    @NonNull public final TextView headerTitle;
    @NonNull public final TextView headerCounter;
    @NonNull public final View headerClear;

    Header(@NonNull View root, @NonNull View headerBack, @NonNull TextView headerTitle, @NonNull TextView headerCounter,
        @NonNull View headerClear) {
      this.root = root;
      this.headerBack = headerBack;
      this.headerTitle = headerTitle;
      this.headerCounter = headerCounter;
      this.headerClear = headerClear;
    }
  }

  /** The sheet's buttons. */
  public static final class Buttons {
    @NonNull public final View root;
    @NonNull public final View cancelButton;
    @NonNull public final View applyButton;

    Buttons(@NonNull View root, @NonNull View cancelButton, @NonNull View applyButton) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.applyButton = applyButton;
    }
  }
}
