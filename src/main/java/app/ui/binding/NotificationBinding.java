package app.ui.binding;

import com.dalterel.design.notifications.NotificationCard;

import app.binding.Binding;

/**
 * Wraps a single card view. Nothing is inflated or looked up here.
 */
public final class NotificationBinding implements Binding {
  public final NotificationCard card;

  public NotificationBinding(NotificationCard card) {
    this.card = card;
  }
}
