/*
 * Resolves the size sheet's views from an inflated LinearLayout root: a header container with two
 * buttons, a category selection view, a list, and a footer container with two buttons. bind
 * locates both containers first and then searches each one for its own children, wrapping them in
 * Header and Footer, whose constructors are package-private.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The size filters bottom sheet (layout size_filters_bottom_sheet_fragment): the header (back,
 * title, close), the category selection, the list of sizes and the footer (reset, done).
 */
public final class PritaToBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header header;
  @NonNull public final View categorySelectionGroup;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final Footer footer;

  private PritaToBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header header,
      @NonNull View categorySelectionGroup, @NonNull RecyclerView recyclerView, @NonNull Footer footer) {
    this.rootView = rootView;
    this.header = header;
    this.categorySelectionGroup = categorySelectionGroup;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated size_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static PritaToBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Header and footer are resolved before the category group and the list. If the footer and the
    // list are both absent, the footer is the one named.
    View headerView = required(rootView, R.id.header);
    View footerView = required(rootView, R.id.footer);
    // backButton and detailsButton are searched only under the header, and resetButton and
    // doneButton only under the footer, so each pair belongs to its own container. The root cast
    // runs before any of these child lookups.
    return new PritaToBottomSheetFragmentBinding((LinearLayout) rootView,
        new Header(headerView, required(headerView, R.id.backButton), required(headerView, R.id.detailsButton)),
        required(rootView, R.id.categorySelectionGroup), required(rootView, R.id.recyclerView),
        new Footer(footerView, required(footerView, R.id.resetButton), required(footerView, R.id.doneButton)));
  }

  /**
   * Fails at once with the absent id's resource name. The returned view is cast to its field type
   * at the point where bind passes it on.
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
     * The header container, under which both of its buttons were found.
     */
    @NonNull public final View root;
    @NonNull public final View backButton;
    @NonNull public final View detailsButton;

    Header(@NonNull View root, @NonNull View backButton, @NonNull View detailsButton) {
      this.root = root;
      this.backButton = backButton;
      this.detailsButton = detailsButton;
    }
  }

  /** The sheet footer. */
  public static final class Footer {
    @NonNull public final View root;
    @NonNull public final View resetButton;
    @NonNull public final View doneButton;

    Footer(@NonNull View root, @NonNull View resetButton, @NonNull View doneButton) {
      this.root = root;
      this.resetButton = resetButton;
      this.doneButton = doneButton;
    }
  }
}
