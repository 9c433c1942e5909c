/*
 * Gives typed access to the error sheet's three views. inflate builds the layout, optionally
 * attaches it and then defers to bind. bind checks each required view in turn and fails with the
 * name of the first one it cannot find.
 */
package com.dalterel.native_checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * The error sheet (layout error_bottom_sheet_fragment): title, body and the close button.
 */
public final class ErrorBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView errorBottomSheetDialogTitle;
  @NonNull public final TextView errorBottomSheetDialogBody;
  @NonNull public final MaterialButton errorBottomSheetDialogCloseButton;

  public ErrorBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView errorBottomSheetDialogTitle, @NonNull TextView errorBottomSheetDialogBody, @NonNull MaterialButton errorBottomSheetDialogCloseButton) {
    this.rootView = rootView;
    this.errorBottomSheetDialogTitle = errorBottomSheetDialogTitle;
    this.errorBottomSheetDialogBody = errorBottomSheetDialogBody;
    this.errorBottomSheetDialogCloseButton = errorBottomSheetDialogCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when attaching, because inflate with attach on returns the
    // parent rather than the new view, and bind needs the sheet's own root. The view still takes
    // its layout params from parent. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.error_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // missingId holds the id being checked at each step, so a break out of the labelled block
    // reaches the shared failure path carrying that id. Checks run title, body, then close button,
    // and only the first absent view is reported. For example, a layout without the body text
    // breaks at the second check, and the message ends in the form
    // package:id/errorBottomSheetDialogBody.
    int missingId;
    missingId_check: {
      missingId = R.id.errorBottomSheetDialogTitle;
      TextView errorBottomSheetDialogTitle = rootView.findViewById(missingId);
      if (errorBottomSheetDialogTitle == null) {
        break missingId_check;
      }
      missingId = R.id.errorBottomSheetDialogBody;
      TextView errorBottomSheetDialogBody = rootView.findViewById(missingId);
      if (errorBottomSheetDialogBody == null) {
        break missingId_check;
      }
      missingId = R.id.errorBottomSheetDialogCloseButton;
      MaterialButton errorBottomSheetDialogCloseButton = rootView.findViewById(missingId);
      if (errorBottomSheetDialogCloseButton == null) {
        break missingId_check;
      }
      return new ErrorBottomSheetFragmentBinding((LinearLayout) rootView, errorBottomSheetDialogTitle, errorBottomSheetDialogBody, errorBottomSheetDialogCloseButton);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
