/*
 * The binding can only be built through the static inflate, since the constructor is private, and
 * it exposes the designer row's root, name text and checkbox as final fields.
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

/** Binds layout item_brand_check_box: a designer row's name and checkbox. */
public final class ItemBrandCheckBoxBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialTextView brandName;
  public final CheckBox listItemCheckbox;

  private ItemBrandCheckBoxBinding(ConstraintLayout rootView, MaterialTextView brandName, CheckBox listItemCheckbox) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.listItemCheckbox = listItemCheckbox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBrandCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent's layout params;
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.item_brand_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to ConstraintLayout, and each child is looked up by id beneath it, null if
    // absent.
    return new ItemBrandCheckBoxBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.brandName), ViewBindings.findChildViewById(root, R.id.listItemCheckbox));
  }
}
