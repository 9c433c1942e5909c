/*
 * Wraps an inflated filter_generic_item layout: inflate builds the view tree and hands its root to
 * bind, which looks up the one radio button and keeps it with the FrameLayout root. A layout
 * without that button fails when bind runs, not on first use.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dalterel.lystapp.R;

/**
 * One row of the generic advanced filter list (layout filter_generic_item): a single radio button.
 */
public final class FilterGenericItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialRadioButton genericFilterRadioButton;

  private FilterGenericItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton genericFilterRadioButton) {
    this.rootView = rootView;
    this.genericFilterRadioButton = genericFilterRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterGenericItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while the
    // call still returns the item's own root rather than the parent. Attaching is then done
    // separately below.
    View root = inflater.inflate(R.layout.filter_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterGenericItemBinding bind(@NonNull View rootView) {
    MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.genericFilterRadioButton);
    if (radioButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.genericFilterRadioButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; a root of any other type fails here with a
    // ClassCastException.
    return new FilterGenericItemBinding((FrameLayout) rootView, radioButton);
  }
}
