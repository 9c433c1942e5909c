/*
 * Binds the state picker sheet's two views, the close image and the list. bind casts the root to
 * LinearLayout, so a root of another type throws ClassCastException, and the private constructor
 * looks up both views by id once. The final fields then hold those same views, and getRoot returns
 * the root.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/** The state picker sheet (layout select_state_bottom_sheet_fragment): its close button and the states' list. */
public final class SelectStateBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AppCompatImageView statePickerCloseImage;
  @NonNull public final RecyclerView statePickerRecycler;

  private SelectStateBottomSheetFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.statePickerCloseImage = rootView.findViewById(R.id.statePickerCloseImage);
    this.statePickerRecycler = rootView.findViewById(R.id.statePickerRecycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStateBottomSheetFragmentBinding bind(@NonNull View rootView) {
    return new SelectStateBottomSheetFragmentBinding((LinearLayout) rootView);
  }
}
