/*
 * Inflates a size-filter list row and holds its root and its single SizeFilterItem child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalterel.design.filters.SizeFilterItem;
import com.dalterel.lystapp.R;

import androidx.viewbinding.ViewBinding;
import app.device.ViewFinder;

public final class SizeFilterItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SizeFilterItem sizeItem;

  public SizeFilterItemBinding(ConstraintLayout rootView,
      SizeFilterItem sizeItem) {
    this.rootView = rootView;
    this.sizeItem = sizeItem;
  }

  public static SizeFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The row is inflated with attachToRoot false, so the caller attaches it to parent.
    View root = inflater.inflate(R.layout.size_filter_list_item, parent, false);
    int id = R.id.listItemChild;
    // The cast expects listItemChild to be a SizeFilterItem; a view of another type throws
    // ClassCastException rather than the missing-view error.
    SizeFilterItem sizeItem = (SizeFilterItem) ViewFinder.findChildViewById(id, root);
    if (sizeItem == null) {
      // An absent child throws NullPointerException naming the listItemChild resource.
      String id2 = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
    // The root must be a ConstraintLayout for this cast to succeed.
    return new SizeFilterItemBinding((ConstraintLayout) root, sizeItem);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
