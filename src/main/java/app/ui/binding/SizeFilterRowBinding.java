package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalterel.design.filters.SizeFilterItem;

import app.binding.Binding;

/**
 * Has the same fields as SizeFilterItemBinding but no inflate method, so callers supply both
 * views.
 */
public final class SizeFilterRowBinding implements Binding {
  public final ConstraintLayout rootView;

  public final SizeFilterItem sizeItem;

  public SizeFilterRowBinding(ConstraintLayout rootView,
      SizeFilterItem sizeItem) {
    this.rootView = rootView;
    this.sizeItem = sizeItem;
  }

}
