/*
 * Reuses the marketing row's binding for the header layout. inflate reads
 * item_header_marketing_preferences, and the parent constructor finds the name and the switch in
 * it. That layout therefore needs a ConstraintLayout root and the same two ids.
 */
package com.dalterel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.dalterel.lystapp.R;

/** The switch for all of one channel's choices (layout item_header_marketing_preferences). */
public final class ItemHeaderMarketingPreferencesBinding extends ItemMarketingPreferencesBinding {
  private ItemHeaderMarketingPreferencesBinding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static ItemHeaderMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it and then added by hand when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_header_marketing_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemHeaderMarketingPreferencesBinding(root);
  }
}
