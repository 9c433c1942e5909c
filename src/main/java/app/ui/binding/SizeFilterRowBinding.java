/*
 * Holds a constraint-layout root and its SizeFilterItem, with both views supplied by the caller,
 * since no inflate or bind is offered.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalterel.design.filters.SizeFilterItem;

import androidx.viewbinding.ViewBinding;

public final class SizeFilterRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SizeFilterItem sizeItem;

  public SizeFilterRowBinding(ConstraintLayout rootView,
      SizeFilterItem sizeItem) {
    this.rootView = rootView;
    this.sizeItem = sizeItem;
  }


  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
