/*
 * Wraps a NotificationCard so it can be used where a ViewBinding is expected; the card itself is
 * the root.
 */
package app.ui.binding;

import com.dalterel.design.notifications.NotificationCard;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NotificationBinding implements ViewBinding {
  public final NotificationCard card;

  public NotificationBinding(NotificationCard card) {
    this.card = card;
  }

  @Override
  public View getRoot() {
    return card;
  }
}
