/*
 * Wraps the size picker sheet's root and its four child views as fields, so the sheet's code
 * reaches them directly. bind casts the given root to LinearLayout and fills each field with a
 * findViewById lookup under that root, while the public constructor accepts the same five views
 * directly.
 */
package com.dalterel.product_details.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The size picker sheet (layout bottom_sheet_product_details_size_picker): its close icon, the
 * size schema menu (shown for localized sizes only) and the list of sizes.
 */
public final class BottomSheetProductDetailsSizePickerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AppCompatImageView sizePickerCloseIcon;
  @NonNull public final TextInputLayout sizePickerSchemaMenuContainer;
  @NonNull public final MaterialAutoCompleteTextView sizePickerSchemaMenu;
  @NonNull public final RecyclerView productDetailsSizePickerRecycler;

  /**
   * Stores the arguments unchanged in parameter order; sizePickerSchemaMenuContainer is the
   * TextInputLayout and sizePickerSchemaMenu the MaterialAutoCompleteTextView, kept as two
   * separate fields.
   */
  public BottomSheetProductDetailsSizePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView sizePickerCloseIcon, @NonNull TextInputLayout sizePickerSchemaMenuContainer,
      @NonNull MaterialAutoCompleteTextView sizePickerSchemaMenu, @NonNull RecyclerView productDetailsSizePickerRecycler) {
    this.rootView = rootView;
    this.sizePickerCloseIcon = sizePickerCloseIcon;
    this.sizePickerSchemaMenuContainer = sizePickerSchemaMenuContainer;
    this.sizePickerSchemaMenu = sizePickerSchemaMenu;
    this.productDetailsSizePickerRecycler = productDetailsSizePickerRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductDetailsSizePickerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout; the four lookups
    // search the root's view tree by id and go to the constructor in the order of its parameters.
    return new BottomSheetProductDetailsSizePickerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.sizePickerCloseIcon), rootView.findViewById(R.id.sizePickerSchemaMenuContainer),
        rootView.findViewById(R.id.sizePickerSchemaMenu), rootView.findViewById(R.id.productDetailsSizePickerRecycler));
  }
}
