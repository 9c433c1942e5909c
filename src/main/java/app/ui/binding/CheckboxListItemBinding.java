/*
 * An instance can only come from the static inflate, because the constructor is private; the
 * result holds the row's root and two children for the caller to fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

/** Binds layout checkbox_list_item: a filter row's label and checkbox. */
public final class CheckboxListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialTextView listItemLabel;
  public final CheckBox listItemCheckbox;

  private CheckboxListItemBinding(ConstraintLayout rootView, MaterialTextView listItemLabel, CheckBox listItemCheckbox) {
    this.rootView = rootView;
    this.listItemLabel = listItemLabel;
    this.listItemCheckbox = listItemCheckbox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckboxListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view; the
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findChildViewById returns null for an id not under root, and that null is stored as is.
    return new CheckboxListItemBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.listItemLabel), ViewBindings.findChildViewById(root, R.id.listItemCheckbox));
  }
}
