/*
 * Binds the grouped notifications layout by looking up four views under a FrameLayout root, all
 * inside the constructor.
 */
package com.dalterel.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/** Binds fragment_grouped_notifications: the overlay's list with its "show all" and "clear all". */
public final class FragmentGroupedNotificationsBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final LinearLayout groupedNotificationsContainer;
  public final RecyclerView groupedNotificationsRecycler;
  public final TextView showAllNotificationsTextView;
  public final TextView clearAllNotificationsTextView;

  /**
   * Each lookup calls findViewById directly with no null check, so a field whose id is absent from
   * the layout holds null instead of failing at bind time.
   */
  private FragmentGroupedNotificationsBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.groupedNotificationsContainer = rootView.findViewById(R.id.groupedNotificationsContainer);
    this.groupedNotificationsRecycler = rootView.findViewById(R.id.groupedNotificationsRecycler);
    this.showAllNotificationsTextView = rootView.findViewById(R.id.showAllNotificationsTextView);
    this.clearAllNotificationsTextView = rootView.findViewById(R.id.clearAllNotificationsTextView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentGroupedNotificationsBinding bind(View view) {
    // The view must be a FrameLayout; any other type fails here with ClassCastException.
    return new FragmentGroupedNotificationsBinding((FrameLayout) view);
  }
}
