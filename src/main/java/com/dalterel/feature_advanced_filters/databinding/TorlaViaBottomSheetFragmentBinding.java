/*
 * Resolves the color sheet's views from an inflated LinearLayout root into a Header, a list and a
 * SelectButton holder. bind builds the header completely before it looks up the select button
 * container, so every header failure is reported first. The children of each container are
 * searched only under that container, and a missing view fails with its id's resource name.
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
 * The color filters bottom sheet (layout color_filters_bottom_sheet_fragment): the sheet header
 * (back, title, counter, clear), the list of colors and the select button.
 */
public final class TorlaViaBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header header;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SelectButton selectButton;

  private TorlaViaBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header header,
      @NonNull RecyclerView recyclerView, @NonNull SelectButton selectButton) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated color_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static TorlaViaBottomSheetFragmentBinding bind(@NonNull View rootView) {
    View headerView = required(rootView, R.id.header);
    // The four header children are searched only under headerView. If titleView is absent inside
    // the header and the selectButton container is absent too, the message names titleView.
    Header header = new Header(headerView, required(headerView, R.id.backButton),
        required(headerView, R.id.titleView), required(headerView, R.id.headerCounter),
        required(headerView, R.id.clearButton));
    View selectView = required(rootView, R.id.selectButton);
    // After the header, lookups run in this order: selectButton container, root cast,
    // recyclerView, and then the button inside the select container.
    return new TorlaViaBottomSheetFragmentBinding((LinearLayout) rootView, header,
        required(rootView, R.id.recyclerView),
        new SelectButton(selectView, required(selectView, R.id.button)));
  }

  /**
   * The generic result is cast at each call site in bind, so a button id on a view that is not a
   * MaterialButton fails there with a ClassCastException.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The included sheet header. */
  public static final class Header {
    @NonNull public final View root;
    @NonNull public final View backButton;
    @NonNull public final TextView titleView;
    @NonNull public final TextView headerCounter;
    @NonNull public final TextView clearButton;

    Header(@NonNull View root, @NonNull View backButton, @NonNull TextView titleView,
        @NonNull TextView headerCounter, @NonNull TextView clearButton) {
      this.root = root;
      this.backButton = backButton;
      this.titleView = titleView;
      this.headerCounter = headerCounter;
      this.clearButton = clearButton;
    }
  }

  /** The included call-to-action footer. */
  public static final class SelectButton {
    /**
     * The select container, under which the single MaterialButton was found.
     */
    @NonNull public final View root;
    @NonNull public final MaterialButton button;

    SelectButton(@NonNull View root, @NonNull MaterialButton button) {
      this.root = root;
      this.button = button;
    }
  }
}
