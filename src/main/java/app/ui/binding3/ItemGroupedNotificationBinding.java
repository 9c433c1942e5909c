/*
 * Inflates a date group's layout and looks up its header views and nested card list once, in the
 * private constructor, so a holder can reuse the fields instead of searching the tree on each
 * bind. Instances come only from the static inflate.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/** Binds item_grouped_notification: a date group's header (count and chevron) and its cards. */
public final class ItemGroupedNotificationBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final View notificationCountGroup;
  public final TextView headerTextView;
  public final ImageView chevronDown;
  public final RecyclerView listItems;

  private ItemGroupedNotificationBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.notificationCountGroup = rootView.findViewById(R.id.notificationCountGroup);
    this.headerTextView = rootView.findViewById(R.id.headerTextView);
    this.chevronDown = rootView.findViewById(R.id.chevronDown);
    this.listItems = rootView.findViewById(R.id.listItems);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGroupedNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked, so the root
    // handed to the constructor is the group layout itself. The cast below throws
    // ClassCastException if that root is not a LinearLayout.
    View root = inflater.inflate(R.layout.item_grouped_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemGroupedNotificationBinding((LinearLayout) root);
  }
}
