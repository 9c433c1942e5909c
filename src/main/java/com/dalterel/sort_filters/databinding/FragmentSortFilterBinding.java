/*
 * Binds the sort options layout: a RadioGroup and its five RadioButtons. inflate builds the layout
 * with no parent and passes it to bind. bind looks up the group and then each button in a fixed
 * order, and throws naming the first one absent. Callers read or set the choice through group and
 * identify the option by comparing against the five button fields.
 */
package com.dalterel.sort_filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The views of fragment_sort_filter: the radio group of the five sort options.
 */
public final class FragmentSortFilterBinding implements ViewBinding {
  /**
   * Unlike the other bindings these fields carry no nullness annotations, but bind only ever sets
   * them to non-null views.
   */
  private final LinearLayout rootView;
  public final RadioGroup group;
  public final RadioButton recommendedRadioButton;
  public final RadioButton lastSavedRadioButton;
  public final RadioButton newestRadioButton;
  public final RadioButton lowRadioButton;
  public final RadioButton highRadioButton;

  private FragmentSortFilterBinding(LinearLayout rootView, RadioGroup group,
      RadioButton recommendedRadioButton, RadioButton lastSavedRadioButton,
      RadioButton newestRadioButton, RadioButton lowRadioButton, RadioButton highRadioButton) {
    this.rootView = rootView;
    this.group = group;
    this.recommendedRadioButton = recommendedRadioButton;
    this.lastSavedRadioButton = lastSavedRadioButton;
    this.newestRadioButton = newestRadioButton;
    this.lowRadioButton = lowRadioButton;
    this.highRadioButton = highRadioButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSortFilterBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false gives a detached view, and the root's
    // layout_* attributes are not resolved against any parent; the caller must add getRoot to a
    // container itself.
    return bind(inflater.inflate(R.layout.fragment_sort_filter, null, false));
  }

  /** Fails with the missing view's resource name if the layout lacks one of the bound views. */
  public static FragmentSortFilterBinding bind(View root) {
    // id follows each lookup, so a layout with group and recommended but no lastSavedRadioButton
    // fails naming lastSavedRadioButton, and the later three buttons are not searched.
    int id = R.id.group;
    RadioGroup group = ViewBindings.findChildViewById(root, id);
    if (group != null) {
      id = R.id.recommendedRadioButton;
      RadioButton recommended = ViewBindings.findChildViewById(root, id);
      if (recommended != null) {
        id = R.id.lastSavedRadioButton;
        RadioButton lastSaved = ViewBindings.findChildViewById(root, id);
        if (lastSaved != null) {
          id = R.id.newestRadioButton;
          RadioButton newest = ViewBindings.findChildViewById(root, id);
          if (newest != null) {
            id = R.id.lowRadioButton;
            RadioButton low = ViewBindings.findChildViewById(root, id);
            if (low != null) {
              id = R.id.highRadioButton;
              RadioButton high = ViewBindings.findChildViewById(root, id);
              if (high != null) {
                // Reached only when the group and all five buttons were found; the root must be a
                // LinearLayout or this cast throws ClassCastException.
                return new FragmentSortFilterBinding((LinearLayout) root, group, recommended,
                    lastSaved, newest, low, high);
              }
            }
          }
        }
      }
    }
    // getResourceName converts the int id to its resource name so the message says which layout
    // view is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
