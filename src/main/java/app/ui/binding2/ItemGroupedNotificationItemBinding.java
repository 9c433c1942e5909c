/*
 * Inflates the single-card notification item and keeps its root frame and the card looked up
 * inside it. The constructor is private, so the static inflate is the only way to get a binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalterel.design.notifications.GroupedNotificationCard;
import com.dalterel.lystapp.R;

/** Binds item_grouped_notification_item: one notification of a date group. */
public final class ItemGroupedNotificationItemBinding implements ViewBinding {
  public final FrameLayout container;
  public final GroupedNotificationCard groupedNotificationCard;

  private ItemGroupedNotificationItemBinding(FrameLayout container) {
    this.container = container;
    this.groupedNotificationCard = container.findViewById(R.id.groupedNotificationCard);
  }

  @Override
  public FrameLayout getRoot() {
    return container;
  }

  public static ItemGroupedNotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the
    // returned root is always the inflated item and never the parent.
    View root = inflater.inflate(R.layout.item_grouped_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemGroupedNotificationItemBinding((FrameLayout) root);
  }
}
