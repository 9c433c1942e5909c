/*
 * Only inflate creates an instance, as the constructor is private; the binding then keeps the
 * row's root, label and chevron image in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

/** Binds layout chevron_list_item: a filter row's label and chevron. */
public final class ChevronListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialTextView listItemLabel;
  public final ImageView listItemChevron;

  private ChevronListItemBinding(ConstraintLayout rootView, MaterialTextView listItemLabel, ImageView listItemChevron) {
    this.rootView = rootView;
    this.listItemLabel = listItemLabel;
    this.listItemChevron = listItemChevron;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChevronListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes the layout params; the row joins parent through
    // addView when attachToParent is set.
    View root = inflater.inflate(R.layout.chevron_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout; a
    // child id not found leaves its field null.
    return new ChevronListItemBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.listItemLabel), ViewBindings.findChildViewById(root, R.id.listItemChevron));
  }
}
