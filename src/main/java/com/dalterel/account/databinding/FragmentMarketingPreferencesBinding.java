package com.dalterel.account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * The marketing preferences screen (layout fragment_marketing_preferences): the list of switches,
 * and the message and button shown instead when the preferences could not be loaded or saved.
 */
public final class FragmentMarketingPreferencesBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView preferencesRecyclerView;
  @NonNull public final TextView errorText;
  @NonNull public final View tryAgain;

  private FragmentMarketingPreferencesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    preferencesRecyclerView = rootView.findViewById(R.id.preferencesRecyclerView);
    errorText = rootView.findViewById(R.id.errorText);
    tryAgain = rootView.findViewById(R.id.tryAgain);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingPreferencesBinding bind(@NonNull View rootView) {
    return new FragmentMarketingPreferencesBinding((FrameLayout) rootView);
  }
}
