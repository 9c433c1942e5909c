/*
 * Binds the notifications layout. bind looks up three views in a fixed order and throws
 * NullPointerException naming the first missing id. It then casts the views by position and casts
 * the root to FrameLayout. The empty state is wrapped in the nested EmptyNotificationLayout
 * binding, which holds only its LinearLayout root.
 */
package com.dalterel.notifications.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * The notifications list (layout fragment_notifications): the list under its pull-to-refresh, and
 * the empty state shown instead when there are none.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final EmptyNotificationLayout emptyNotificationLayout;
  public final RecyclerView notificationsRecycler;
  public final SwipeRefreshLayout notificationsSwipeRefresh;

  private FragmentNotificationsBinding(FrameLayout rootView, EmptyNotificationLayout emptyNotificationLayout,
      RecyclerView notificationsRecycler, SwipeRefreshLayout notificationsSwipeRefresh) {
    this.rootView = rootView;
    this.emptyNotificationLayout = emptyNotificationLayout;
    this.notificationsRecycler = notificationsRecycler;
    this.notificationsSwipeRefresh = notificationsSwipeRefresh;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /** The empty state's layout. */
  public static final class EmptyNotificationLayout implements ViewBinding {
    private final LinearLayout rootView;

    private EmptyNotificationLayout(LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  public static FragmentNotificationsBinding bind(View rootView) {
    // This order must match the indexes used in the casts below: 0 empty layout, 1 list, 2
    // pull-to-refresh.
    int[] ids = {R.id.emptyNotificationLayout, R.id.notificationsRecycler, R.id.notificationsSwipeRefresh};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      // Stops at the first miss: if the list and the refresh layout were both absent, the message
      // names only the list's id.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The casts happen only after all three lookups succeed, so a missing view is reported before
    // a wrong type raises ClassCastException.
    return new FragmentNotificationsBinding((FrameLayout) rootView, new EmptyNotificationLayout((LinearLayout) views[0]),
        (RecyclerView) views[1], (SwipeRefreshLayout) views[2]);
  }
}
