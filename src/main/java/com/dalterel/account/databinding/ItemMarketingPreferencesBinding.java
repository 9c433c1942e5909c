/*
 * Binds one marketing preference row. inflate builds it from item_marketing_preferences, and the
 * constructor finds the name text and the switch by id. The header binding subclass uses the same
 * constructor for its own layout.
 */
package com.dalterel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** One marketing choice (layout item_marketing_preferences): its name and its switch. */
public class ItemMarketingPreferencesBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView preferencesName;
  @NonNull public final SwitchMaterial preferencesToggle;

  /**
   * Package-private, so the header binding in this package can extend it. The root is cast to
   * ConstraintLayout, so any other root throws ClassCastException. findViewById searches the root
   * and its descendants, and nothing here checks its result.
   */
  ItemMarketingPreferencesBinding(@NonNull View rootView) {
    this.rootView = (ConstraintLayout) rootView;
    preferencesName = rootView.findViewById(R.id.preferencesName);
    preferencesToggle = rootView.findViewById(R.id.preferencesToggle);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params for the root without adding it; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_marketing_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemMarketingPreferencesBinding(root);
  }
}
